package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.search.SearchCandidate;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Binds one search candidate row. Listeners count only as null or non-null in equals, hashCode and
 * I0, so replacing one non-null listener with another changes nothing.
 */
public class SearchCandidateBindingModel extends x0.a.a.j implements x0.a.a.e0 {
  public SearchCandidate data;
  public View.OnClickListener onClickListener;
  public View.OnClickListener onClickDeleteListener;
  /**
   * Boxed, so null, false and true are three distinct values to equals and I0.
   */
  public Boolean visibleClear;

  @Override
  public void f0(x0.a.a.d0 holder, Object object, int position) {
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void H0(ViewDataBinding dataBinding) {
    // Every y call must return true; one false return stops the bind with IllegalStateException.
    // The ids here must match the ones used in I0.
    if (!dataBinding.y(22, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.y(113, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.y(110, onClickDeleteListener)) {
      throw new IllegalStateException("The attribute onClickDeleteListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.y(158, visibleClear)) {
      throw new IllegalStateException("The attribute visibleClear was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
    // A previous model of another type has no fields to compare, so every variable is set again.
    if (!(previousModel instanceof SearchCandidateBindingModel)) {
      H0(dataBinding);
      return;
    }
    SearchCandidateBindingModel that = (SearchCandidateBindingModel) previousModel;
    // Only variables that differ from the previous model are set again.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.y(22, data);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      dataBinding.y(113, onClickListener);
    }
    if ((onClickDeleteListener == null) != (that.onClickDeleteListener == null)) {
      dataBinding.y(110, onClickDeleteListener);
    }
    if (visibleClear != null ? !visibleClear.equals(that.visibleClear) : that.visibleClear != null) {
      dataBinding.y(158, visibleClear);
    }
  }

  @Override
  public int n0() {
    return R.layout.model_search_candidate;
  }

  @Override
  public x0.a.a.u q0(long id) {
    super.q0(id);
    return this;
  }

  @Override
  public void h0(x0.a.a.p controller) {
    controller.addInternal(this);
    i0(controller);
  }

  @Override
  public void A0(Object object) {
    super.J0((x0.a.a.j.a) object);
  }

  @Override
  public void A0(x0.a.a.s holder) {
    super.J0((x0.a.a.j.a) holder);
  }

  @Override
  public void u(Object object, int position) {
    B0("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "SearchCandidateBindingModel_{"
        + "data=" + data
        + ", onClickListener=" + onClickListener
        + ", onClickDeleteListener=" + onClickDeleteListener
        + ", visibleClear=" + visibleClear
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchCandidateBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    SearchCandidateBindingModel that = (SearchCandidateBindingModel) o;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onClickDeleteListener == null) != (that.onClickDeleteListener == null)) {
      return false;
    }
    if (visibleClear != null ? !visibleClear.equals(that.visibleClear) : that.visibleClear != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These four steps add nothing and only scale the super hash: h becomes h × 31^4 = h × 923521
    // before the fields are mixed in.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    // Using 1 or 0 keeps hashCode consistent with equals, which compares listeners only by
    // nullness.
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onClickDeleteListener != null ? 1 : 0);
    result = 31 * result + (visibleClear != null ? visibleClear.hashCode() : 0);
    return result;
  }
}
