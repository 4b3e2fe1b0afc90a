package settings.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.BitSet;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.p;
import x0.a.a.u;

/**
 * Model class for EpoxyView.
 */
public class SettingCommonSwitchModel extends u implements e0, SettingCommonSwitchModelBuilder {
  /**
   * Bit 0 records that data() was called; bit 1 is never set in this class.
   */
  public final BitSet setFields = new BitSet(2);
  public SettingCommonSwitchViewData data;
  public CompoundButton.OnCheckedChangeListener listener = null;

  // Clears the view when the model is unbound from it.
  @Override
  public void A0(Object object) {
    SettingCommonSwitchView view = (SettingCommonSwitchView) object;
    // Unbinding leaves the view with no listener and bound false, so the next bind starts from a
    // cleared state.
    view.setListener(null);
    view.bound = false;
  }

  @Override
  public SettingCommonSwitchModelBuilder listener(CompoundButton.OnCheckedChangeListener listener) {
    w0();
    this.listener = listener;
    return this;
  }

  @Override
  public SettingCommonSwitchModelBuilder id(CharSequence key) {
    r0(key);
    return this;
  }

  @Override
  public SettingCommonSwitchModelBuilder data(SettingCommonSwitchViewData data) {
    // Marked before the value is stored; passing null still counts as set for the check in h0.
    this.setFields.set(0);
    w0();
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

    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // Listeners compare by presence only, so swapping one non-null listener for another leaves two
    // models equal.
    return (listener == null) == (that.listener == null);
  }

  // Checked before the view is bound.
  @Override
  public void f0(d0 holder, Object object, int position) {
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  // Adds the model to the controller; data must have been set.
  @Override
  public void h0(p controller) {
    controller.addInternal(this);
    i0(controller);
    // Checked after the model is added; data() must have been called, with any value including
    // null.
    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for data");
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four always-zero fields
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    // Mirrors equals: only listener presence enters the hash, so equal models keep equal hashes.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  // Binds data and listener to the view.
  @Override
  public void j0(Object object) {
    SettingCommonSwitchView view = (SettingCommonSwitchView) object;
    view.setData(data);
    view.setListener(listener);
  }

  // Binds only what differs from the previously bound model.
  @Override
  public void k0(Object object, u previousModel) {
    SettingCommonSwitchView view = (SettingCommonSwitchView) object;
    // The previous model is of another type, so everything is bound.
    if (!(previousModel instanceof SettingCommonSwitchModel)) {
      view.setData(this.data);
      view.setListener(this.listener);
    } else {
      SettingCommonSwitchModel that = (SettingCommonSwitchModel) previousModel;
      if (data != null ? !data.equals(that.data) : that.data != null) {
        view.setData(this.data);
      }
      // Same rule as equals: a different non-null listener replacing a non-null one is not
      // rebound.
      if ((listener == null) != (that.listener == null)) {
        view.setListener(listener);
      }
    }
  }

  @Override
  public View m0(ViewGroup parent) {
    SettingCommonSwitchView v = new SettingCommonSwitchView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int n0() {
    // The view is built in code by m0, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public u q0(long id) {
    super.q0(id);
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
  public void u(Object object, int position) {
    B0("The model was changed during the bind call.", position);
  }

  @Override
  public int o0(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row, whatever the span count.
    return totalSpanCount;
  }

  @Override
  public int p0() {
    return 0;
  }
}
