package app.ui.epoxy.models;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.z0_2;

public class QualityToggleModel extends x0.a.a.j implements x0.a.a.e0, PlayerOptionModelMarker {

  public Boolean isUll;
  public String description;
  public Boolean isEnabled;
  public CompoundButton.OnCheckedChangeListener listener;
  public View.OnClickListener clickListener;

  /**
   * Both overloads cast the holder to x0.a.a.j.a, so a holder of any other type fails with
   * ClassCastException.
   */
  @Override
  public void A0(Object holder) {
    super.J0((x0.a.a.j.a) holder);
  }

  @Override
  public void A0(x0.a.a.s holder) {
    super.J0((x0.a.a.j.a) holder);
  }

  /**
   * Passes all five values to y, nulls included. A false result for any id throws
   * IllegalStateException, so the layout must declare 80, 28, 57, 86 and 18, and I0 must use the
   * same ids.
   */
  @Override
  public void H0(ViewDataBinding viewDataBinding) {
    // The numbers are the layout's data binding variable ids.
    if (!viewDataBinding.y(80, isUll)) {
      throw new IllegalStateException(
          "The attribute isUll was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.y(28, description)) {
      throw new IllegalStateException(
          "The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.y(57, isEnabled)) {
      throw new IllegalStateException(
          "The attribute isEnabled was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.y(86, listener)) {
      throw new IllegalStateException(
          "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.y(18, clickListener)) {
      throw new IllegalStateException(
          "The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void u(Object viewDataBinding, int position) {
    B0("The model was changed during the bind call.", position);
  }

  /**
   * A previous model of another class gets the full H0 pass. Otherwise only values that differ
   * from the previous model are passed to y, and results are not checked here.
   */
  @Override
  public void I0(ViewDataBinding viewDataBinding, x0.a.a.u previousModel) {
    if (!(previousModel instanceof QualityToggleModel)) {
      H0(viewDataBinding);
      return;
    }

    QualityToggleModel that = (QualityToggleModel) previousModel;

    if (isUll != null ? !isUll.equals(that.isUll)
        : that.isUll != null) {
      viewDataBinding.y(80, isUll);
    }
    if (description != null ? !description.equals(that.description)
        : that.description != null) {
      viewDataBinding.y(28, description);
    }
    if (isEnabled != null ? !isEnabled.equals(that.isEnabled)
        : that.isEnabled != null) {
      viewDataBinding.y(57, isEnabled);
    }
    // A listener counts as changed only when exactly one side is null, so swapping one non-null
    // listener for another passes nothing.
    if ((listener == null) != (that.listener == null)) {
      viewDataBinding.y(86, listener);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      viewDataBinding.y(18, clickListener);
    }
  }

  @Override
  public void f0(x0.a.a.d0 holder, Object object, int position) {
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void h0(x0.a.a.p controller) {
    controller.addInternal(this);
    i0(controller);
  }

  @Override
  public int n0() {
    return R.layout.model_player_option_ull;
  }

  public PlayerOptionModelMarker setListener(x0.a.a.r0_2 listener) {
    w0();
    // The wrapper is always a new non-null object, so even a null argument makes listener present
    // for equals, hashCode and I0.
    this.listener = new z0_2<>(listener);
    return this;
  }

  public PlayerOptionModelMarker setClickListener(x0.a.a.s0 clickListener) {
    w0();
    this.clickListener = new a1_2<>(clickListener);
    return this;
  }

  @Override
  public x0.a.a.u q0(long id) {
    super.q0(id);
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
    // Listeners are compared by presence only, matching the 1 or 0 they add to hashCode, so equal
    // models hash alike.
    return Objects.equals(isUll, that.isUll)
        && Objects.equals(description, that.description)
        && Objects.equals(isEnabled, that.isEnabled)
        && (listener == null) == (that.listener == null)
        && (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty slots, each hashed as 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // At this point result is 923521 * h, where h is the super hash (31^4 = 923521).
    result = 31 * result + (isUll != null ? isUll.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (isEnabled != null ? isEnabled.hashCode() : 0);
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
}
