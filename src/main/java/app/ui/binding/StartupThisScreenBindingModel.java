/*
 * Binds a checked state and a check-change listener into the model_startup_this_screen layout for
 * an Epoxy list. isChecked and onCheckedChangeListener call onMutation and then write their field,
 * id(CharSequence) sets the key, and addTo registers the model. A first bind pushes both variables
 * and throws if the layout lacks one. A rebind against a previous model of this type pushes
 * enabled only when it differs by Boolean.equals, and onChanged only when its nullness differs.
 */
package app.ui.binding;

import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class StartupThisScreenBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Stored as given, not wrapped, and bound under id 102. Only its nullness counts in equals,
   * hashCode and the diff bind, so a rebind does not set it again when one non-null listener
   * replaces another.
   */
  public CompoundButton.OnCheckedChangeListener onChanged;
  /**
   * Boxed, so null, false and true differ to equals, hashCode and setDataBindingVariables(binding,
   * previousModel).
   */
  public Boolean enabled;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Each setVariable call must return true, or the bind stops with IllegalStateException. Ids 102
    // and 33 must match the ones in setDataBindingVariables(binding, previousModel).
    if (!dataBinding.setVariable(102, onChanged)) {
      throw new IllegalStateException("The attribute onChanged was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(33, enabled)) {
      throw new IllegalStateException("The attribute enabled was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A null previous model also fails instanceof and takes the full bind. Example: enabled going
   * from null to FALSE fails the null check, so id 33 is set again.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof StartupThisScreenBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    StartupThisScreenBindingModel that = (StartupThisScreenBindingModel) previousModel;
    if ((onChanged == null) != (that.onChanged == null)) {
      dataBinding.setVariable(102, onChanged);
    }
    if (enabled != null ? !enabled.equals(that.enabled) : that.enabled != null) {
      dataBinding.setVariable(33, enabled);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_startup_this_screen;
  }

  @Override
  public StartupThisScreenBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model adds itself to the controller first, then calls addWithDebugValidation.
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
    return "StartupThisScreenBindingModel_{"
        + "onChanged=" + onChanged
        + ", enabled=" + enabled
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StartupThisScreenBindingModel)) return false;
    if (!super.equals(o)) return false;
    StartupThisScreenBindingModel that = (StartupThisScreenBindingModel) o;
    if ((onChanged == null) != (that.onChanged == null)) return false;
    if (enabled != null ? !enabled.equals(that.enabled) : that.enabled != null) return false;
    return true;
  }

  /**
   * Example with a superclass hash of 0: a non-null onChanged gives 1, and enabled = FALSE (hash
   * 1237) then gives 31 + 1237 = 1268. A null enabled would give 31 instead.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onChanged != null ? 1 : 0);
    result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
    return result;
  }

  @Override
  public StartupThisScreenBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Stores the boxed argument as is, so null stays distinct from false and is bound under id 33 as
   * null.
   */
  public StartupThisScreenBindingModel isChecked(Boolean enabled) {
    onMutation();
    this.enabled = enabled;
    return this;
  }

  public StartupThisScreenBindingModel onCheckedChangeListener(CompoundButton.OnCheckedChangeListener onChanged) {
    onMutation();
    this.onChanged = onChanged;
    return this;
  }
}
