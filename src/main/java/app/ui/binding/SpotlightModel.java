package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.spotlight.Spotlight;

import x0.a.a.a1_2;
import x0.a.a.s0;

/**
 * Also acts as its own SpotlightItemBuilder; every setter returns this.
 */
public class SpotlightModel extends x0.a.a.j implements x0.a.a.e0, SpotlightItemBuilder {
  public Spotlight data;
  public View.OnClickListener listener;

  @Override
  public void f0(x0.a.a.d0 holder, Object object, int position) {
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void H0(ViewDataBinding dataBinding) {
    if (!dataBinding.y(22, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.y(86, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void I0(ViewDataBinding dataBinding, x0.a.a.u previousModel) {
    // A previous model of another type forces a full H0 bind.
    if (!(previousModel instanceof SpotlightModel)) {
      H0(dataBinding);
      return;
    }
    SpotlightModel that = (SpotlightModel) previousModel;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      dataBinding.y(22, data);
    }
    // A new non-null listener that replaces an old one is not set again; only a change to or from
    // null is.
    if ((listener == null) != (that.listener == null)) {
      dataBinding.y(86, listener);
    }
  }

  @Override
  public int n0() {
    return R.layout.model_spotlight_item;
  }

  @Override
  public x0.a.a.u q0(long id) {
    super.q0(id);
    return this;
  }

  @Override
  public void h0(x0.a.a.p controller) {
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
    // The printed label is SpotlightItemBindingModel_, not the class name.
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
    // w0 runs before the field changes, in both setData and setListener.
    w0();
    this.data = data;
    return this;
  }

  @Override
  public SpotlightItemBuilder setListener(s0<SpotlightModel, x0.a.a.j.a> listener) {
    w0();
    // The field is never null after this call, even for a null argument, because a new a1_2 always
    // wraps it. A new wrapper on each call still compares equal, since only nullness counts.
    this.listener = new a1_2<>(listener);
    return this;
  }

  @Override
  public SpotlightItemBuilder setSpanSizes(Number... spanSizes) {
    // Passed straight to t0, with no w0 call first.
    t0(spanSizes);
    return this;
  }
}
