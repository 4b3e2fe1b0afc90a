/*
 * Describes a header row for an Epoxy list that binds no data-binding variables: it only names its
 * layout, takes its id from the given text, and runs the library's add and bind checks. A caller
 * sets the text through setText and then adds the model to a controller; handlePreBind and
 * handlePostBind then compare the model's state with what was recorded when addTo ran.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Has no fields of its own. Text goes through id(CharSequence), and any state lives in the
 * superclass.
 */
public class CasRecommendHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel, CasRecommendHeaderBuilder {

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
  }

  /**
   * Both branches leave the binding untouched, because the model holds no variables to push,
   * whether or not the previous model had the same type.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof CasRecommendHeaderBindingModel)) {
      return;
    }
  }

  @Override
  public CasRecommendHeaderBuilder setText(CharSequence text) {
    // The text goes to id(CharSequence) with no onMutation call first.
    id(text);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_cas_recommend_header;
  }

  /**
   * Returns the EpoxyModel type, so a chain that starts with id(long) can no longer call setText.
   */
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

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
    return "CasRecommendHeaderBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CasRecommendHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  /**
   * Adds nothing beyond the superclass hash. The four steps of 31 * result + 0 multiply it by
   * 923521, so a superclass hash of 1 gives 923521, and larger values wrap on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }
}
