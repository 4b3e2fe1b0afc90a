/*
 * Binds a Category and a click listener into the model_category layout for an Epoxy list. Both
 * fields are public and have no setters in this class, so callers write them directly, without
 * onMutation, before addTo registers the model. A first bind pushes both variables and throws if
 * the layout lacks one. A rebind against a previous TagItem pushes only what changed, and
 * handlePreBind and handlePostBind check the state recorded at addTo.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.model.category.Category;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Binds a Category to the model_category layout. The listener counts only as null or non-null in
 * equals, hashCode and setDataBindingVariables(binding, previousModel).
 */
public class TagItem extends DataBindingEpoxyModel implements GeneratedModel {
  public Category data;
  public View.OnClickListener listener;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return from setVariable throws IllegalStateException. Ids 22 and 86 must match the
    // ones in setDataBindingVariables(binding, previousModel).
    if (!dataBinding.setVariable(22, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(86, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A null or differently typed previous model gets the full bind. Example: a Category equal to
   * the previous one skips id 22, and a listener that stays non-null skips id 86.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof TagItem)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TagItem that = (TagItem) previousModel;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.setVariable(22, data);
    }
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(86, listener);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_category;
  }

  /**
   * Returns EpoxyModel, so a chain started here loses the TagItem type.
   */
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * super.addTo places the model in the controller. addWithDebugValidation then records it, so
   * that with debug validation on, field writes made afterward show up as a hash change in the
   * bind-time checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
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

  /**
   * Example with a superclass hash of 0, a Category hashing to 7 and a non-null listener: the
   * steps give 0, then 7, then 7 * 31 + 1 = 218.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

}
