package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.poll.PollDetail;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Binds a PollDetail, an isEnabledPlay flag and a click listener into
 * R.layout.model_poll_history_no_thmbnail.
 */
public class PollHistoryNoThmbnailBindingModel extends x0.a.a.j implements x0.a.a.e0 {

  public PollDetail data;
  public Boolean isEnabledPlay;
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
   * All three values go to y, nulls included. Ids 22, 63 and 86 must exist in the layout, or
   * IllegalStateException is thrown.
   */
  @Override
  public void H0(ViewDataBinding viewDataBinding) {
    // The numbers are the layout's data binding variable ids.
    if (!viewDataBinding.y(22, data)) {
      throw new IllegalStateException(
          "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.y(63, isEnabledPlay)) {
      throw new IllegalStateException(
          "The attribute isEnabledPlay was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
   * A previous model of another class gets the full H0 pass. Otherwise data and isEnabledPlay are
   * passed again only when equals reports a difference.
   */
  @Override
  public void I0(ViewDataBinding viewDataBinding, x0.a.a.u previousModel) {
    if (!(previousModel instanceof PollHistoryNoThmbnailBindingModel)) {
      H0(viewDataBinding);
      return;
    }

    PollHistoryNoThmbnailBindingModel that = (PollHistoryNoThmbnailBindingModel) previousModel;

    if (data != null ? !data.equals(that.data)
        : that.data != null) {
      viewDataBinding.y(22, data);
    }
    if (isEnabledPlay != null ? !isEnabledPlay.equals(that.isEnabledPlay)
        : that.isEnabledPlay != null) {
      viewDataBinding.y(63, isEnabledPlay);
    }
    // Only a null/non-null flip counts, so replacing one non-null listener with another passes
    // nothing.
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
    return R.layout.model_poll_history_no_thmbnail;
  }

  @Override
  public x0.a.a.u q0(long id) {
    super.q0(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PollHistoryNoThmbnailBindingModel)) {
      return false;
    }
    if (!super.equals(o)) return false;
    PollHistoryNoThmbnailBindingModel that = (PollHistoryNoThmbnailBindingModel) o;
    // listener is compared by presence only, matching the 1 or 0 it adds to hashCode.
    return Objects.equals(data, that.data)
        && Objects.equals(isEnabledPlay, that.isEnabledPlay)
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
    // A true flag adds 1231, false adds 1237 and null adds 0, so null and false hash differently.
    result = 31 * result + (isEnabledPlay != null ? isEnabledPlay.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("PollHistoryNoThmbnailBindingModel_{")
        .append("data=").append(data)
        .append(", ").append("isEnabledPlay=").append(isEnabledPlay)
        .append(", ").append("listener=").append(listener)
        .append("}")
        .append(super.toString())
        .toString();
  }
}
