/*
 * Builds one team row in the model_team_toast layout that shows a Channel and reacts to clicks.
 * channelId and the two onClick overloads store the fields after onMutation(). One onClick wraps
 * an OnModelClickListener, and the other stores a View.OnClickListener as given. On a rebind
 * against another TeamToastBindingModel, the channel is pushed when equals says it changed and the
 * listener only when it turns null or non-null. A previous model of any other class gets a full
 * bind, which throws if the layout lacks either variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Binds channel to layout variable 15 and listener to 86. It has no setters, so callers assign the
 * public fields directly, without the onMutation() call the other models make first.
 */
public class TeamToastBindingModel extends DataBindingEpoxyModel implements GeneratedModel, TeamToastBindingModelBuilder {
    public Channel channel;

    /**
     * Bound to variable 86. Only its nullness takes part in comparisons.
     */
    public View.OnClickListener listener;

    /**
     * Binds channel and then listener. If the layout lacks the first variable, the exception comes
     * before the second is set.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(15, channel)) {
            throw new IllegalStateException("The attribute channel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * After the bind, the hashCode must still equal its value at addTo, or this throws.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof TeamToastBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        TeamToastBindingModel teamToastBindingModel = (TeamToastBindingModel) previousModel;
        Channel channel = this.channel;
        // Null-aware test. Two nulls push nothing, and exactly one null, or two unequal channels,
        // push the current channel.
        if (channel == null ? teamToastBindingModel.channel != null : !channel.equals(teamToastBindingModel.channel)) {
            dataBinding.setVariable(15, this.channel);
        }
        // Pushed only on a null to non-null change or back.
        if ((this.listener == null) != (teamToastBindingModel.listener == null)) {
            dataBinding.setVariable(86, this.listener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_team_toast;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Runs after super.addTo so handlePreBind and handlePostBind have a state to compare with.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Listener equality is by nullness only, matching setDataBindingVariables(binding,
     * previousModel) and hashCode; keep the three in step.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeamToastBindingModel)) return false;
        if (!super.equals(o)) return false;

        TeamToastBindingModel that = (TeamToastBindingModel) o;

        if (channel != null ? !channel.equals(that.channel) : that.channel != null) return false;
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four fixed slots that always hash as 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Example: super.hashCode() 1, channel hashing to 0 and a listener set give 923521, then
        // 28629151, then 887503682.
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * The id overrides return this class for chaining.
     */
    @Override
    public TeamToastBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("TeamToastBindingModel_{channel=").append(this.channel).append(", listener=").append(this.listener).append("}").append(super.toString()).toString();
    }

    @Override
    public TeamToastBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Assigns channel, bound to variable 15, after onMutation(). It does not change the model id.
     */
    @Override
    public TeamToastBindingModel channelId(Channel channel) {
        onMutation();
        this.channel = channel;
        return this;
    }

    @Override
    public TeamToastBindingModel onClick(OnModelClickListener<TeamToastBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null listener leaves the field null. A non-null one is wrapped in a new
        // WrappedEpoxyModelClickListener each call.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public TeamToastBindingModel onClick(View.OnClickListener listener) {
        onMutation();
        // Stored as given with no wrapper, so null clears the listener.
        this.listener = listener;
        return this;
    }

    @Override
    public TeamToastBindingModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
