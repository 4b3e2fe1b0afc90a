/*
 * Backs one membership row in an Epoxy list: it holds a Membership and a click listener and binds
 * both into the model_membership_channel layout. Setters call onMutation before changing a field,
 * and the pre- and post-bind hooks verify the model was not changed after it was added to a
 * controller. The diffing bind, equals and hashCode all treat data by equals and the listener only
 * by being set. The ListItemModelBuilder methods setItem and setListener delegate to setData and
 * setOnClickListener, while membership and onClick offer the same writes returning the concrete
 * type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.subscription.Membership;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;

public class MembershipChannelBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel, ListItemModelBuilder {

  /**
   * Null on both sides counts as equal in equals and the diffing bind.
   */
  public Membership data;

  /**
   * Set through setOnClickListener, which stores either a wrapper or null.
   */
  public View.OnClickListener onClickListener;

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  // 22 and 113 are the layout's data and onClickListener variable ids
  @Override
  public void setDataBindingVariables(ViewDataBinding binder) {
    // A false return means the layout lacks the variable, which is treated as a fatal mismatch.
    if (!binder.setVariable(22, data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(113, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binder, EpoxyModel previousModel) {
    // Any other previous model type, or none, gets a full bind.
    if (!(previousModel instanceof MembershipChannelBindingModel)) {
      setDataBindingVariables(binder);
      return;
    }
    MembershipChannelBindingModel that = (MembershipChannelBindingModel) previousModel;
    // Example: previous data null and this data set, so the new Membership is bound; both equal,
    // so nothing is set.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      binder.setVariable(22, data);
    }
    // listeners are only compared by whether they are set
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binder.setVariable(113, onClickListener);
    }
  }

  @Override
  public MembershipChannelBindingModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MembershipChannelBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MembershipChannelBindingModel that = (MembershipChannelBindingModel) o;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return (onClickListener == null) == (that.onClickListener == null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
    // Fails if the model changed since it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures state at add time for the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 31;
    // Listener presence adds 0 or 1 at the end; the +0 steps only multiply by 31.
    return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (data != null ? data.hashCode() : 0)) * 31
        + (onClickListener != null ? 1 : 0);
  }

  @Override
  public ListItemModelBuilder setData(Membership data) {
    // onMutation runs before the write so a change to an already added model is caught.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public ListItemModelBuilder setOnClickListener(OnModelClickListener listener) {
    onMutation();
    // A new wrapper is made for every non-null listener, but equality only sees whether a listener is set.
    onClickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  @Override
  public MembershipChannelBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return new StringBuilder("MembershipChannelBindingModel_{data=").append(data).append(", onClickListener=")
        .append(onClickListener).append("}").append(super.toString()).toString();
  }

  @Override
  public void handlePostBind(Object o, int position) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) o;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.model_membership_channel;
  }

  @Override
  public MembershipChannelBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemModelBuilder setTitleWithArgs(CharSequence format, CharSequence... args) {
    // The format and its arguments become the model id; no text field is stored.
    id(format, args);
    return this;
  }

  @Override
  public ListItemModelBuilder setItem(Membership item) {
    // Routes through setData so onMutation still runs.
    return setData(item);
  }

  @Override
  public ListItemModelBuilder setListener(OnModelClickListener<MembershipChannelBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    return setOnClickListener(listener);
  }

  public MembershipChannelBindingModel membership(Membership data) {
    // Same write as setData, but returns this model type for chaining.
    onMutation();
    this.data = data;
    return this;
  }

  public Membership getMembership() {
    return data;
  }

  public MembershipChannelBindingModel onClick(OnModelClickListener<MembershipChannelBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Delegates to setOnClickListener, so null clears the listener and any other value is wrapped.
    setOnClickListener(listener);
    return this;
  }
}
