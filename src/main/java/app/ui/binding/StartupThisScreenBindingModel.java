package app.ui.binding;

import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Binds a checked-change listener and an enabled flag to the model_startup_this_screen layout.
 */
public class StartupThisScreenBindingModel extends x0.a.a.j implements x0.a.a.e0 {
  public CompoundButton.OnCheckedChangeListener onChanged;
  /**
   * Boxed, so null, false and true differ to equals, hashCode and I0.
   */
  public Boolean enabled;

  @Override
  public void f0(x0.a.a.d0 holder, Object object, int position) {
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void H0(ViewDataBinding dataBinding) {
    // Each y call must return true, or the bind stops with IllegalStateException. Ids 102 and 33
    // must match the ones in I0.
    if (!dataBinding.y(102, onChanged)) {
      throw new IllegalStateException("The attribute onChanged was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.y(33, enabled)) {
      throw new IllegalStateException("The attribute enabled was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
    if (!(previousModel instanceof StartupThisScreenBindingModel)) {
      H0(dataBinding);
      return;
    }
    StartupThisScreenBindingModel that = (StartupThisScreenBindingModel) previousModel;
    // A replacement non-null listener is not set again; only a change to or from null reaches the
    // binding.
    if ((onChanged == null) != (that.onChanged == null)) {
      dataBinding.y(102, onChanged);
    }
    if (enabled != null ? !enabled.equals(that.enabled) : that.enabled != null) {
      dataBinding.y(33, enabled);
    }
  }

  @Override
  public int n0() {
    return R.layout.model_startup_this_screen;
  }

  @Override
  public x0.a.a.u q0(long id) {
    super.q0(id);
    return this;
  }

  @Override
  public void h0(x0.a.a.p controller) {
    // The model adds itself to the controller first, then calls i0.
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

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These zero terms only scale the super hash: h becomes h × 923521.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // 1 or 0 matches equals, which compares onChanged only by nullness.
    result = 31 * result + (onChanged != null ? 1 : 0);
    result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
    return result;
  }
}
