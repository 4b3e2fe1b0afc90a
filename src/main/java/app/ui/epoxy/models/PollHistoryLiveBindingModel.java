/*
 * Describes one poll history row for an Epoxy controller: it holds a PollDetail and a click
 * listener and binds them into the model_poll_history_live layout through data binding. Setters
 * call onMutation and then return the model, so calls can be chained. equals and hashCode cover
 * data and whether a listener is present. The pre-bind and post-bind hooks check those values
 * against the state recorded in addTo, so fields must not change once the model is added. A rebind
 * over a model of this same class sends only the values that changed.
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

public class PollHistoryLiveBindingModel extends DataBindingEpoxyModel implements GeneratedModel, PollHistoryLiveBindingModelBuilder {

  /**
   * Public, so it can be written directly, but a direct write skips the onMutation call that
   * data(PollDetail) makes.
   */
  public PollDetail data;
  /**
   * Holds either the caller's View.OnClickListener or a WrappedEpoxyModelClickListener around an
   * OnModelClickListener; equals, hashCode and the diffing bind look only at whether it is null.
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
   * Both values go to setVariable, nulls included. If the layout lacks variable 22 or 86,
   * setVariable returns false and IllegalStateException is thrown.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    // The numbers are the layout's data binding variable ids.
    if (!viewDataBinding.setVariable(22, data)) {
      throw new IllegalStateException(
          "The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(86, listener)) {
      throw new IllegalStateException(
          "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void handlePostBind(Object viewDataBinding, int position) {
    // Runs after binding and throws with this message if the model's state no longer matches what
    // was recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * A previous model of another class gets the full setDataBindingVariables(binding) pass. data is
   * passed again only when PollDetail.equals reports a difference.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
    if (!(previousModel instanceof PollHistoryLiveBindingModel)) {
      setDataBindingVariables(viewDataBinding);
      return;
    }

    PollHistoryLiveBindingModel that = (PollHistoryLiveBindingModel) previousModel;

    // Null-safe difference test: a non-null data is compared with PollDetail.equals, and a null
    // one differs only if the previous data was non-null; null followed by null skips the call.
    if (data != null ? !data.equals(that.data)
        : that.data != null) {
      viewDataBinding.setVariable(22, data);
    }
    // Only a switch between null and non-null rebinds, so swapping one non-null listener for
    // another leaves the old one bound in this pass.
    if ((listener == null) != (that.listener == null)) {
      viewDataBinding.setVariable(86, listener);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state for the later checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_poll_history_live;
  }

  @Override
  public PollHistoryLiveBindingModel id(long id) {
    // Each id overload returns this typed as the subclass, so a chain can go on to data or
    // onClickListener.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PollHistoryLiveBindingModel)) {
      return false;
    }
    // The superclass fields must also match before this class's own fields are compared.
    if (!super.equals(o)) return false;
    PollHistoryLiveBindingModel that = (PollHistoryLiveBindingModel) o;
    return Objects.equals(data, that.data)
        && (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    // Worked example: if super.hashCode() were 1, with data null and a listener set, the four
    // slots give 923521, data adds 0 for 28629151, and the listener gives 887503682.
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

  @Override
  public PollHistoryLiveBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PollHistoryLiveBindingModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PollHistoryLiveBindingModel data(PollDetail data) {
    // onMutation runs before the assignment, so a rejected change leaves the field untouched.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public PollHistoryLiveBindingModel onClickListener(OnModelClickListener<PollHistoryLiveBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null argument clears the field; otherwise the model listener is wrapped into a
    // View.OnClickListener that the layout variable can take.
    this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  @Override
  public PollHistoryLiveBindingModel onClickListener(View.OnClickListener listener) {
    onMutation();
    // Stored unwrapped and replaces whatever either overload set before.
    this.listener = listener;
    return this;
  }

  @Override
  public PollHistoryLiveBindingModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }
}
