/*
 * Describes one list row bound through data binding to a layout that takes a Channel and a click
 * listener. It implements YellLeagueMemberModelBuilder: set-prefixed methods return the builder
 * type, while the chained id, channel and onClick return the model. setTitle only sets the id.
 * addTo registers the model and records its state, and handlePreBind and handlePostBind compare
 * against it. The diffing bind rewrites channel when it changed and rewrites the listener only
 * when its presence changed.
 */
package app.ui.epoxy.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.channel.model.Channel;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

public class YellLeagueMemberModel extends DataBindingEpoxyModel  implements GeneratedModel, YellLeagueMemberModelBuilder {

    /**
     * Compared with Channel.equals in diffing and equals. A null value binds null, matches only
     * null, and is read back through channel().
     */
    public Channel channel;

    /**
     * Holds the wrapper stored by setListener, which is never null after that call.
     */
    public View.OnClickListener listener;

    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the row, so it must declare both variables set below.
        return R.layout.model_yell_league_member;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // The else-if chain stops at the first missing variable, so listener stays unset if
        // channel is the one that fails.
        if (!binding.setVariable(15, channel)) {
            throw new IllegalStateException("The attribute channel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gets the full bind from setDataBindingVariables(binding).
     * Otherwise channel is set again only when it differs, with null matching null.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof YellLeagueMemberModel)) {
            this.setDataBindingVariables(binding);
        } else {
            YellLeagueMemberModel that = (YellLeagueMemberModel)previousModel;
            if (this.channel != null ? !this.channel.equals(that.channel) : that.channel != null) {
                binding.setVariable(15, this.channel);
            }

            // Listeners are compared only by whether one is set
            if ((this.listener == null) != (that.listener == null)) {
                // For example, if the previous model had no listener and this one has one, it is
                // bound. If both have one, the view keeps the previous model's wrapper.
                binding.setVariable(86, this.listener);
            }

        }
    }

    @Override
    public YellLeagueMemberModelBuilder setTitle(CharSequence title) {
        // The title is stored in no field and only sets the model id.
        id(title);
        return this;
    }

    /**
     * Each call stores a new WrappedEpoxyModelClickListener instance, so identity differs on every
     * build. equals, hashCode and setDataBindingVariables(binding, previousModel) therefore look
     * only at presence.
     */
    @Override
    public YellLeagueMemberModelBuilder setListener(OnModelClickListener<YellLeagueMemberModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.listener  = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof YellLeagueMemberModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            YellLeagueMemberModel that = (YellLeagueMemberModel)o;
            Objects.requireNonNull(that);

            if (this.channel != null ? !this.channel.equals(that.channel) : that.channel != null) {
                return false;
            } else {
                // Listeners count as equal when both are null or both are non-null, matching
                // setDataBindingVariables(binding, previousModel).
                return !((this.listener == null) != (that.listener == null));
            }
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Fails when channel, listener presence or the id changed after addTo, since all of them
        // feed hashCode.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records state after registering the model, for the bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Six multiply-by-31 steps fold in channel and then listener presence. For example, with a
        // null channel and no listener, the result is super.hashCode() times 31 to the sixth
        // power.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.channel != null ? this.channel.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public YellLeagueMemberModelBuilder setChannel(Channel channel) {
        // onMutation runs before the write so validation can flag a change made after addTo.
        onMutation();
        this.channel = channel;
        return this;
    }

    @Override
    public YellLeagueMemberModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "YellLeagueMemberBindingModel_{" + "channel=" + this.channel + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder)object;
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public YellLeagueMemberModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public YellLeagueMemberModel id(Number... ids) {
        // Epoxy combines the given numbers into a single id, and this returns the model for
        // chaining.
        super.id(ids);
        return this;
    }

    @Override
    public YellLeagueMemberModel channel(Channel channel) {
        // Does the same as setChannel but returns the model, so channel() stays reachable in a
        // chain.
        setChannel(channel);
        return this;
    }

    @Override
    public YellLeagueMemberModel onClick(OnModelClickListener<YellLeagueMemberModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Returns the model rather than the builder, after wrapping the listener through
        // setListener.
        setListener(listener);
        return this;
    }

    public Channel channel() {
        // Reads the field without calling onMutation, so calling it after addTo does not disturb
        // validation.
        return channel;
    }
}
