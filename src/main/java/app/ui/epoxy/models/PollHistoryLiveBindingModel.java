package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.poll.PollDetail;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Binds a PollDetail and a click listener into R.layout.model_poll_history_live.
 */
public class PollHistoryLiveBindingModel extends x0.a.a.j implements x0.a.a.e0 {

  public PollDetail data;
  public View.OnClickListener listener;

  /**
   * Both overloads cast the holder to x0.a.a.j.a, so any other holder type fails with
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
   * Both values go to y, nulls included. If the layout lacks variable 22 or 86, y returns false
   * and IllegalStateException is thrown.
   */
  @Override
  public void H0(ViewDataBinding viewDataBinding) {
    // The numbers are the layout's data binding variable ids.
    if (!viewDataBinding.y(22, data)) {
      throw new IllegalStateException(
          "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.y(86, listener)) {
      throw new IllegalStateException(
          "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void u(Object viewDataBinding, int position) {
    B0("The model was changed during the bind call.", position);
  }

  /**
   * A previous model of another class gets the full H0 pass. data is passed again only when
   * PollDetail.equals reports a difference.
   */
  @Override
  public void I0(ViewDataBinding viewDataBinding, x0.a.a.u previousModel) {
    if (!(previousModel instanceof PollHistoryLiveBindingModel)) {
      H0(viewDataBinding);
      return;
    }

    PollHistoryLiveBindingModel that = (PollHistoryLiveBindingModel) previousModel;

    if (data != null ? !data.equals(that.data)
        : that.data != null) {
      viewDataBinding.y(22, data);
    }
    // Only a flip between null and non-null counts, so a new non-null listener replacing an old
    // one is not passed.
    if ((listener == null) != (that.listener == null)) {
      viewDataBinding.y(86, listener);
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
    return R.layout.model_poll_history_live;
  }

  @Override
  public x0.a.a.u q0(long id) {
    super.q0(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PollHistoryLiveBindingModel)) {
      return false;
    }
    if (!super.equals(o)) return false;
    PollHistoryLiveBindingModel that = (PollHistoryLiveBindingModel) o;
    // listener is compared by presence only, matching the 1 or 0 it adds to hashCode.
    return Objects.equals(data, that.data)
        && (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty slots, each hashed as 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("PollHistoryLiveBindingModel_{")
        .append("data=").append(data)
        .append(", ").append("listener=").append(listener)
        .append("}")
        .append(super.toString())
        .toString();
  }
}
