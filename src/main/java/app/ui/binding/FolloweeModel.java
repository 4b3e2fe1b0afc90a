/*
 * Holds a FolloweeDetail and two click listeners for one followee row, and binds them into the
 * model_followee layout. Its fields are public, but the setters followee, followeeClickListener
 * and membershipClickListener call onMutation before writing, which lets the base model check the
 * change. After addTo registers the model and records its state, binding goes through the diffing
 * overload. That overload writes only the variables that differ from the previous model, and the
 * pre- and post-bind hooks check that the model was not changed in between. equals and hashCode
 * compare data by value and each listener only by null-ness.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import app.channel.model.FolloweeDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class FolloweeModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Compared with equals in both the diff and equals, so FolloweeDetail's equality decides
     * rebinding.
     */
    public FolloweeDetail data;
    /**
     * Written by followeeClickListener, not by a method named after this field.
     */
    public View.OnClickListener onSwitchFollowListener;
    /**
     * Written by membershipClickListener.
     */
    public View.OnClickListener onClickListener;

    @Override
    public int getDefaultLayout() {
        return R.layout.model_followee;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A false return from setVariable means the layout lacks that variable, and the bind stops
        // with an IllegalStateException. The three variables are checked in field order.
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(123, onSwitchFollowListener)) {
            throw new IllegalStateException("The attribute onSwitchFollowListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(113, onClickListener)) {
            throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A different model class, or none, gives nothing to diff against, so all three variables
        // are written.
        if (!(previousModel instanceof FolloweeModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        FolloweeModel that = (FolloweeModel) previousModel;
        if (data != null ? !data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, data);
        }
        // Each listener is rewritten only when it turns from null to set, or back.
        if (onSwitchFollowListener == null != (that.onSwitchFollowListener == null)) {
            dataBinding.setVariable(123, onSwitchFollowListener);
        }
        if (onClickListener == null != (that.onClickListener == null)) {
            dataBinding.setVariable(113, onClickListener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public FolloweeModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder overrideCallback, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FolloweeModel)) return false;
        if (!super.equals(o)) return false;
        FolloweeModel that = (FolloweeModel) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (onSwitchFollowListener == null != (that.onSwitchFollowListener == null)) return false;
        if (onClickListener == null != (that.onClickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With base hash h, the four zero terms give h*923521 before the field terms are folded
        // in; int overflow just wraps.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (onSwitchFollowListener != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label FolloweeBindingModel_ and then appends the base model's string.
        return new StringBuilder("FolloweeBindingModel_{")
                .append("data=").append(data).append(", ")
                .append("onSwitchFollowListener=").append(onSwitchFollowListener).append(", ")
                .append("onClickListener=").append(onClickListener)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the pre- and post-bind checks compare with.
        addWithDebugValidation(controller);
    }

    @Override
    public FolloweeModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public FolloweeModel followee(FolloweeDetail data) {
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Returns the same object that is bound as data.
     */
    public FolloweeDetail getFollowee() {
        return data;
    }

    public FolloweeModel followeeClickListener(OnModelClickListener<FolloweeModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null argument clears this listener. Otherwise a new wrapper is made on each call,
        // which does not change equals, since only null-ness is compared.
        this.onSwitchFollowListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public FolloweeModel membershipClickListener(OnModelClickListener<FolloweeModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Same wrapping rule as followeeClickListener, applied to onClickListener.
        this.onClickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
