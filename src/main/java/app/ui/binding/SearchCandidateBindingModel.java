/*
 * Binds one search candidate row in an Epoxy list by pushing a SearchCandidate, a row click
 * listener, a delete click listener and a visibleClear flag into the model_search_candidate
 * layout. The chained setters data, onClick, onRemoveClick and removable call onMutation before
 * writing a field, and addTo then registers the model with a controller. A first bind sets every
 * variable. A rebind against a previous model of this type sets only the variables that differ,
 * and equals and hashCode apply the same field rules.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.search.SearchCandidate;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Binds one search candidate row. Listeners count only as null or non-null in equals, hashCode and
 * setDataBindingVariables(binding, previousModel), so replacing one non-null listener with another
 * changes nothing.
 */
public class SearchCandidateBindingModel extends DataBindingEpoxyModel implements GeneratedModel, SearchCandidateBindingModelBuilder {
  /**
   * Bound under variable id 22 and compared with equals, so SearchCandidate's own equals decides
   * whether a rebind pushes it again.
   */
  public SearchCandidate data;
  public View.OnClickListener onClickListener;
  public View.OnClickListener onClickDeleteListener;
  /**
   * Boxed, so null, false and true are three distinct values to equals and
   * setDataBindingVariables(binding, previousModel).
   */
  public Boolean visibleClear;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Every setVariable call must return true; one false return stops the bind with
    // IllegalStateException. The ids here must match the ones used in
    // setDataBindingVariables(binding, previousModel).
    if (!dataBinding.setVariable(22, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(113, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(110, onClickDeleteListener)) {
      throw new IllegalStateException("The attribute onClickDeleteListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(158, visibleClear)) {
      throw new IllegalStateException("The attribute visibleClear was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A null previous model also fails the instanceof test, so it too gets the full bind. Example: a
   * previous visibleClear of TRUE and a current one of FALSE differ by Boolean.equals, so id 158
   * is set again, while a data value equal to the previous one is skipped.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SearchCandidateBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    SearchCandidateBindingModel that = (SearchCandidateBindingModel) previousModel;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.setVariable(22, data);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      dataBinding.setVariable(113, onClickListener);
    }
    if ((onClickDeleteListener == null) != (that.onClickDeleteListener == null)) {
      dataBinding.setVariable(110, onClickDeleteListener);
    }
    if (visibleClear != null ? !visibleClear.equals(that.visibleClear) : that.visibleClear != null) {
      dataBinding.setVariable(158, visibleClear);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_search_candidate;
  }

  @Override
  public SearchCandidateBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * super.addTo puts the model in the controller. addWithDebugValidation then records it, so that
   * with debug validation on, later changes can be reported by onMutation and by the bind-time
   * checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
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

  /**
   * super.equals runs before the field checks, so two models that differ in what the superclass
   * compares, such as the id, are unequal whatever their fields hold.
   */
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

  /**
   * Example with a superclass hash of 0: the zero steps and a null data keep 0, the two non-null
   * listeners give 1 and then 32, and Boolean.TRUE (hash 1231) ends at 32 * 31 + 1231 = 2223. A
   * listener swapped for another non-null one leaves the hash unchanged.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onClickDeleteListener != null ? 1 : 0);
    result = 31 * result + (visibleClear != null ? visibleClear.hashCode() : 0);
    return result;
  }

  @Override
  public SearchCandidateBindingModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * onMutation runs before the field is written, so a change made after the model was added to a
   * controller can be rejected before the state is altered.
   */
  @Override
  public SearchCandidateBindingModel data(SearchCandidate data) {
    onMutation();
    this.data = data;
    return this;
  }

  public SearchCandidate data() {
    return data;
  }

  /**
   * A null listener clears the field. Otherwise the model-aware listener is wrapped in a new
   * WrappedEpoxyModelClickListener, which is a plain View.OnClickListener the layout binds under
   * id 113.
   */
  @Override
  public SearchCandidateBindingModel onClick(OnModelClickListener<SearchCandidateBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onClickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  /**
   * Wraps the listener the same way as onClick, but stores the result in onClickDeleteListener,
   * which is bound under id 110.
   */
  @Override
  public SearchCandidateBindingModel onRemoveClick(OnModelClickListener<SearchCandidateBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onClickDeleteListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  /**
   * Stores the argument as visibleClear, bound under id 158; null is kept as its own value rather
   * than treated as false.
   */
  @Override
  public SearchCandidateBindingModel removable(Boolean visibleClear) {
    onMutation();
    this.visibleClear = visibleClear;
    return this;
  }
}
