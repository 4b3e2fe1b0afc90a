package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.model.category.Category;

/**
 * Binds a Category to the model_category layout. The listener counts only as null or non-null in
 * equals, hashCode and I0.
 */
public class TagItem extends x0.a.a.j implements x0.a.a.e0 {
  public Category data;
  public View.OnClickListener listener;

  @Override
  public void f0(x0.a.a.d0 holder, Object object, int position) {
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void H0(ViewDataBinding dataBinding) {
    // A false return from y throws IllegalStateException. Ids 22 and 86 must match the ones in I0.
    if (!dataBinding.y(22, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.y(86, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
    // A previous model of another type gives nothing to compare, so everything is set again.
    if (!(previousModel instanceof TagItem)) {
      H0(dataBinding);
      return;
    }
    TagItem that = (TagItem) previousModel;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.y(22, data);
    }
    if ((listener == null) != (that.listener == null)) {
      dataBinding.y(86, listener);
    }
  }

  @Override
  public int n0() {
    return R.layout.model_category;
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
    // Both A0 overloads cast to x0.a.a.j.a; any other holder type throws ClassCastException.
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
    // The printed label is CategoryBindingModel_, not TagItem.
    return "CategoryBindingModel_{"
        + "data=" + data
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TagItem)) return false;
    if (!super.equals(o)) return false;
    TagItem that = (TagItem) o;
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These four zero terms scale the super hash by 923521 before the fields are added.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

}
