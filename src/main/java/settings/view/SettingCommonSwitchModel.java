/*
 * Epoxy model for a SettingCommonSwitchView that is built in code. It carries a required data
 * value and an optional checked-change listener. Each setter calls onMutation before storing, and
 * data also marks bit 0 of setFields, which addTo checks. equals and hashCode compare data by
 * value but the listener only by whether it is null. The two-argument bind uses the same rule, so
 * it reapplies data only when data differs and sets the listener only when its presence changes.
 * unbind removes the listener and resets the view's bound flag.
 */
package settings.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.BitSet;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Model class for EpoxyView.
 */
public class SettingCommonSwitchModel extends EpoxyModel implements GeneratedModel, SettingCommonSwitchModelBuilder {
  /**
   * Only bit 0, meaning data, is set and checked in this class.
   */
  public final BitSet setFields = new BitSet(2);
  public SettingCommonSwitchViewData data;
  /**
   * Optional; when never set, bind passes null to the view.
   */
  private CompoundButton.OnCheckedChangeListener listener = null;

  // Clears the view when the model is unbound from it.
  @Override
  public void unbind(Object object) {
    SettingCommonSwitchView view = (SettingCommonSwitchView) object;
    view.setListener(null);
    view.bound = false;
  }

  @Override
  public SettingCommonSwitchModelBuilder listener(CompoundButton.OnCheckedChangeListener listener) {
    // onMutation runs before the field changes, so Epoxy's mutation checks cover this change.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SettingCommonSwitchModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingCommonSwitchModelBuilder data(SettingCommonSwitchViewData data) {
    // Marked before the value is stored; passing null still counts as set for the check in addTo.
    this.setFields.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SettingCommonSwitchModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingCommonSwitchModel that = (SettingCommonSwitchModel) o;

    // Data is compared with equals, and two nulls count as equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // Only presence is compared, so two models with different non-null listeners are equal.
    return (listener == null) == (that.listener == null);
  }

  // Checked before the view is bound.
  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // Adds the model to the controller; data must have been set.
  @Override
  public void addTo(EpoxyController controller) {
    // The model is added and validated first; the required-data check runs afterwards.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for data");
    }
  }

  @Override
  public int hashCode() {
    // The hash follows equals: data's hash, then 1 or 0 for listener presence.
    int result = super.hashCode();
    // four always-zero fields
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  // Binds data and listener to the view.
  @Override
  public void bind(Object object) {
    SettingCommonSwitchView view = (SettingCommonSwitchView) object;
    view.bind(data);
    view.setListener(listener);
  }

  // Binds only what differs from the previously bound model.
  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    SettingCommonSwitchView view = (SettingCommonSwitchView) object;
    if (!(previousModel instanceof SettingCommonSwitchModel)) {
      view.bind(this.data);
      view.setListener(this.listener);
    } else {
      SettingCommonSwitchModel that = (SettingCommonSwitchModel) previousModel;
      // If the previous and current data are equal, the view keeps what is already bound.
      if (data != null ? !data.equals(that.data) : that.data != null) {
        view.bind(this.data);
      }
      // Example: previous listener A and new listener B are both non-null, so this is false and
      // the view keeps A.
      if ((listener == null) != (that.listener == null)) {
        view.setListener(listener);
      }
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    SettingCommonSwitchView v = new SettingCommonSwitchView(parent.getContext());
    // Full parent width and content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in code by buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "SettingCommonSwitchModel_{"
        + "data_SettingCommonSwitchViewData=" + data
        + ", listener_OnCheckedChangeListener=" + listener
        + "}"
        + super.toString();
  }

  // Checked after the view is bound.
  @Override
  public void handlePostBind(Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the row fills a grid row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public SettingCommonSwitchModel onCheckedChange(CompoundButton.OnCheckedChangeListener listener) {
    // Alias that delegates to listener(), including its onMutation call.
    listener(listener);
    return this;
  }

  public SettingCommonSwitchModel checkedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    listener(listener);
    return this;
  }

  /**
   * Alias for data(), so it also marks setFields bit 0.
   */
  public SettingCommonSwitchModel viewData(SettingCommonSwitchViewData data) {
    data(data);
    return this;
  }
}
