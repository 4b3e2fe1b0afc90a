/*
 * Describes one toggle row of player options for an Epoxy controller, binding a low-latency flag,
 * a description, an enabled flag, a checked-change listener and a click listener into
 * model_player_option_ull. Callers set values through isLowLatency, isUllAvailable, description,
 * onCheckedChange and onClick, which chain and call onMutation before writing. The two listener
 * setters wrap the Epoxy model listeners into the view listener types the layout expects. equals
 * and hashCode cover the three values and the nullness of each listener, and the bind hooks check
 * those against the state recorded in addTo. After a previous QualityToggleModel, a rebind sends
 * only the values that changed.
 */
package app.ui.epoxy.models;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;

/**
 * Implements the PlayerOptionModelMarker interface, which setListener and setClickListener return
 * instead of this class.
 */
public class QualityToggleModel extends DataBindingEpoxyModel implements GeneratedModel, PlayerOptionModelMarker {

  /**
   * Set and read through isLowLatency; bound as variable 80.
   */
  public Boolean isUll;
  /**
   * Bound as variable 28 and compared with String.equals in equals and in the diffing bind.
   */
  public String description;
  /**
   * Written by isUllAvailable; bound as variable 57.
   */
  public Boolean isEnabled;
  /**
   * Among the methods here, only setListener writes it, always as a
   * WrappedEpoxyModelCheckedChangeListener.
   */
  public CompoundButton.OnCheckedChangeListener listener;
  /**
   * Among the methods here, only setClickListener writes it, always as a
   * WrappedEpoxyModelClickListener.
   */
  public View.OnClickListener clickListener;

  /**
   * The bridge methods javac adds for unbind cast the holder to
   * DataBindingEpoxyModel.DataBindingHolder, so a holder of any other type fails with
   * ClassCastException.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Passes all five values to setVariable, nulls included. A false result for any id throws
   * IllegalStateException, so the layout must declare 80, 28, 57, 86 and 18, and
   * setDataBindingVariables(binding, previousModel) must use the same ids.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    // The numbers are the layout's data binding variable ids.
    if (!viewDataBinding.setVariable(80, isUll)) {
      throw new IllegalStateException(
          "The attribute isUll was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(28, description)) {
      throw new IllegalStateException(
          "The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(57, isEnabled)) {
      throw new IllegalStateException(
          "The attribute isEnabled was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(86, listener)) {
      throw new IllegalStateException(
          "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(18, clickListener)) {
      throw new IllegalStateException(
          "The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void handlePostBind(Object viewDataBinding, int position) {
    // Throws with this message if the model's state changed during binding, relative to the state
    // recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * A previous model of another class gets the full setDataBindingVariables(binding) pass.
   * Otherwise only values that differ from the previous model are passed to setVariable, and
   * results are not checked here.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof QualityToggleModel)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }

    QualityToggleModel that = (QualityToggleModel) previousModel;

    // Each of the three value tests treats null as its own value, so null followed by TRUE or TRUE
    // followed by null sends the new value, while equal values skip setVariable.
    if (isUll != null ? !isUll.equals(that.isUll)
        : that.isUll != null) {
      viewDataBinding.setVariable(80, isUll);
    }
    if (description != null ? !description.equals(that.description)
        : that.description != null) {
      viewDataBinding.setVariable(28, description);
    }
    if (isEnabled != null ? !isEnabled.equals(that.isEnabled)
        : that.isEnabled != null) {
      viewDataBinding.setVariable(57, isEnabled);
    }
    // Both listener tests look only at nullness, and setListener and setClickListener never store
    // null, so once either has been called on both models these calls are skipped.
    if ((listener == null) != (that.listener == null)) {
      viewDataBinding.setVariable(86, listener);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      viewDataBinding.setVariable(18, clickListener);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    // Throws with this message if a setter ran after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    // Fallback layout; it must declare variables 80, 28, 57, 86 and 18 for setDataBindingVariables
    // to succeed.
    return R.layout.model_player_option_ull;
  }

  public PlayerOptionModelMarker setListener(OnModelCheckedChangeListener listener) {
    onMutation();
    // The wrapper is always a new non-null object, so even a null argument makes listener present
    // for equals, hashCode and setDataBindingVariables(binding, previousModel).
    this.listener = new WrappedEpoxyModelCheckedChangeListener<>(listener);
    return this;
  }

  /**
   * Like setListener, this wraps even a null argument, so clickListener is non-null after any
   * call.
   */
  public PlayerOptionModelMarker setClickListener(OnModelClickListener clickListener) {
    onMutation();
    this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  @Override
  public QualityToggleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof QualityToggleModel)) {
      return false;
    }
    if (!super.equals(o)) return false;
    QualityToggleModel that = (QualityToggleModel) o;
    // Every term here has a matching term in hashCode, which keeps equal models hashing alike; the
    // listeners count only as present or absent.
    return Objects.equals(isUll, that.isUll)
        && Objects.equals(description, that.description)
        && Objects.equals(isEnabled, that.isEnabled)
        && (listener == null) == (that.listener == null)
        && (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    // After the four empty slots, the five fields each multiply by 31 and add their term, so the
    // int wraps around on overflow as Java defines; equal models still produce equal results.
    int result = super.hashCode();
    // four empty slots, each hashed as 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (isUll != null ? isUll.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (isEnabled != null ? isEnabled.hashCode() : 0);
    // Adds 1 for a present listener and 0 for none, matching the nullness test in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("PlayerOptionUllBindingModel_{")
        .append("isUll=").append(isUll)
        .append(", ").append("description=").append(description)
        .append(", ").append("isEnabled=").append(isEnabled)
        .append(", ").append("listener=").append(listener)
        .append(", ").append("clickListener=").append(clickListener)
        .append("}")
        .append(super.toString())
        .toString();
  }

  @Override
  public QualityToggleModel id(CharSequence key) {
    // Returns QualityToggleModel so a chain can continue with the setters below.
    super.id(key);
    return this;
  }

  public QualityToggleModel isLowLatency(Boolean isUll) {
    // onMutation runs before the write, so a rejected change leaves isUll as it was.
    onMutation();
    this.isUll = isUll;
    return this;
  }

  /**
   * Plain read of isUll with no onMutation call, so it can be called at any point in the model's
   * life.
   */
  public Boolean isLowLatency() {
    return isUll;
  }

  public QualityToggleModel isUllAvailable(Boolean isEnabled) {
    // Despite its name, this writes isEnabled, the value bound as variable 57.
    onMutation();
    this.isEnabled = isEnabled;
    return this;
  }

  public QualityToggleModel description(String description) {
    onMutation();
    // The string is stored as given, null included, and bound as variable 28.
    this.description = description;
    return this;
  }

  public QualityToggleModel onCheckedChange(OnModelCheckedChangeListener<QualityToggleModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Delegates to setListener, which calls onMutation and wraps the listener, then returns this
    // typed as QualityToggleModel for chaining.
    setListener(listener);
    return this;
  }

  public QualityToggleModel onClick(OnModelClickListener<QualityToggleModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    // Delegates to setClickListener and returns this, since setClickListener returns only the
    // marker interface type.
    setClickListener(clickListener);
    return this;
  }
}
