/*
 * Binds a Spotlight and a click listener into the model_spotlight_item layout for an Epoxy list.
 * Callers set the fields through setData and setListener, or through the spotlight and onClickItem
 * wrappers, set the id through setSpanSizes, and then add the model to a controller with addTo. A
 * first bind pushes both variables and throws if the layout lacks one. A rebind against a previous
 * SpotlightModel pushes only what changed, comparing the listener by nullness alone, and equals
 * and hashCode use the same field rules.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.spotlight.Spotlight;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;

public class SpotlightModel extends DataBindingEpoxyModel implements GeneratedModel, SpotlightItemBuilder {
  public Spotlight data;
  public View.OnClickListener listener;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * setVariable returning false means the layout has no variable under that id, which stops the
   * bind with IllegalStateException. Ids 22 and 86 must match the ones in the diff bind below.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(22, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(86, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another type forces a full setDataBindingVariables(binding) bind.
    if (!(previousModel instanceof SpotlightModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    // Example: if the previous model had a null listener and this one has a listener, id 86 is set
    // again; two equal Spotlight values skip id 22.
    SpotlightModel that = (SpotlightModel) previousModel;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.setVariable(22, data);
    }
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(86, listener);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_spotlight_item;
  }

  @Override
  public SpotlightModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * super.addTo places the model in the controller. addWithDebugValidation then records it, so
   * later changes can be caught by onMutation and by the bind-time checks.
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
    return "SpotlightItemBindingModel_{"
        + "data=" + data
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpotlightModel)) return false;
    if (!super.equals(o)) return false;
    SpotlightModel that = (SpotlightModel) o;
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  /**
   * Example with a superclass hash of 0, a Spotlight hashing to 5 and a non-null listener: the
   * steps give 0, then 5, then 5 * 31 + 1 = 156.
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

  @Override
  public SpotlightItemBuilder setData(Spotlight data) {
    // onMutation runs before the field changes, in both setData and setListener.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public SpotlightItemBuilder setListener(OnModelClickListener<SpotlightModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null argument clears the field; otherwise a new WrappedEpoxyModelClickListener wraps it.
    // A new wrapper on each call still compares equal, since only nullness counts.
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  @Override
  public SpotlightItemBuilder setSpanSizes(Number... spanSizes) {
    // Passed straight to id(Number...), with no onMutation call first.
    id(spanSizes);
    return this;
  }

  /**
   * Delegates to setData but returns SpotlightModel rather than SpotlightItemBuilder, so a chain
   * can go on to model methods such as onClickItem or addTo.
   */
  public SpotlightModel spotlight(Spotlight value) {
    setData(value);
    return this;
  }

  /**
   * Works like spotlight, but delegates to setListener.
   */
  public SpotlightModel onClickItem(OnModelClickListener<SpotlightModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    setListener(listener);
    return this;
  }
}
