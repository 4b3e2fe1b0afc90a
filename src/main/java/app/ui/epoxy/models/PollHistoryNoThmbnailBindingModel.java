/*
 * Describes one poll history row without a thumbnail for an Epoxy controller: a PollDetail, an
 * isEnabledPlay flag and a vote click listener are bound into model_poll_history_no_thmbnail
 * through data binding. The setters data, enabledMovie and onVoteClick call onMutation and then
 * return the model for chaining. equals and hashCode use data, isEnabledPlay and the presence of a
 * listener. Those same values are checked before and after binding against the state recorded in
 * addTo. When the previous model is of this class, the two-argument bind passes only changed
 * values to the binding.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.poll.PollDetail;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class PollHistoryNoThmbnailBindingModel extends DataBindingEpoxyModel implements GeneratedModel, PollHistoryNoThmbnailBindingModelBuilder {

  public PollDetail data;
  /**
   * A Boolean object, so null, TRUE and FALSE are three distinct states for equals, hashCode and
   * the diffing bind.
   */
  public Boolean isEnabledPlay;
  /**
   * Only null or non-null matters for equals, hashCode and the diffing bind, not which listener it
   * is.
   */
  public View.OnClickListener listener;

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
   * All three values go to setVariable, nulls included. Ids 22, 63 and 86 must exist in the layout,
   * or IllegalStateException is thrown.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    // The numbers are the layout's data binding variable ids.
    if (!viewDataBinding.setVariable(22, data)) {
      throw new IllegalStateException(
          "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(63, isEnabledPlay)) {
      throw new IllegalStateException(
          "The attribute isEnabledPlay was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(86, listener)) {
      throw new IllegalStateException(
          "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void handlePostBind(Object viewDataBinding, int position) {
    // Throws with this message if binding itself left the model different from the state recorded
    // when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * A previous model of another class gets the full setDataBindingVariables(binding) pass.
   * Otherwise data and isEnabledPlay are passed again only when equals reports a difference.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof PollHistoryNoThmbnailBindingModel)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }

    PollHistoryNoThmbnailBindingModel that = (PollHistoryNoThmbnailBindingModel) previousModel;

    if (data != null ? !data.equals(that.data)
        : that.data != null) {
      viewDataBinding.setVariable(22, data);
    }
    // Example: previous FALSE and current null makes the test true, so setVariable(63, null) runs;
    // TRUE followed by TRUE skips it.
    if (isEnabledPlay != null ? !isEnabledPlay.equals(that.isEnabledPlay)
        : that.isEnabledPlay != null) {
      viewDataBinding.setVariable(63, isEnabledPlay);
    }
    // Swapping one non-null listener for another does not reach the binding here, because only
    // nullness is compared.
    if ((listener == null) != (that.listener == null)) {
      viewDataBinding.setVariable(86, listener);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    // Catches changes made after addTo but before binding, for example a setter called on a model
    // already held by the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the state that handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    // Used when no other layout is set; setDataBindingVariables expects this layout to declare
    // variables 22, 63 and 86.
    return R.layout.model_poll_history_no_thmbnail;
  }

  @Override
  public PollHistoryNoThmbnailBindingModel id(long id) {
    // Returns the subclass type so a chain can continue with data, enabledMovie or onVoteClick.
    super.id(id);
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
    // Must agree with hashCode: each field compared here also goes into the hash, and both treat
    // the listener only as present or absent.
    return Objects.equals(data, that.data)
        && Objects.equals(isEnabledPlay, that.isEnabledPlay)
        && (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash; the four empty slots then multiply it by 31 four times,
    // that is by 923521.
    int result = super.hashCode();
    // four empty slots, each hashed as 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0, so all three
    // states hash differently.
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

  @Override
  public PollHistoryNoThmbnailBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PollHistoryNoThmbnailBindingModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PollHistoryNoThmbnailBindingModel data(PollDetail data) {
    // onMutation comes first, so a change to a model that may no longer change fails before the
    // field is written.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public PollHistoryNoThmbnailBindingModel enabledMovie(Boolean isEnabledPlay) {
    onMutation();
    // Fills isEnabledPlay, the field behind binding variable 63; null is stored and bound as null.
    this.isEnabledPlay = isEnabledPlay;
    return this;
  }

  @Override
  public PollHistoryNoThmbnailBindingModel onVoteClick(OnModelClickListener<PollHistoryNoThmbnailBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Null clears the listener; otherwise the model listener is wrapped so the layout gets a
    // View.OnClickListener.
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  @Override
  public PollHistoryNoThmbnailBindingModel onVoteClick(View.OnClickListener listener) {
    onMutation();
    // Stored unwrapped; this replaces any listener set through the other onVoteClick overload.
    this.listener = listener;
    return this;
  }
}
