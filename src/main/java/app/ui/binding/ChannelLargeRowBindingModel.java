/*
 * Builds a large channel row in the model_channel_large_row layout that binds a Channel to layout
 * variable 22 and a click listener to 86. Data comes in through setData or setChannel, and the
 * listener through setListener or clickListener, each calling onMutation() first; setTextWithSpans
 * sets the id and setCallback the span size. The two-argument setDataBindingVariables pushes data
 * when it differs by equals and the listener when its nullness flips, the same tests equals and
 * hashCode use. setData, setTextWithSpans, setListener and setCallback return
 * ChannelLargeRowBuilder, which declares no methods. setChannel, clickListener, id and
 * spanSizeOverride return this class.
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;

public class ChannelLargeRowBindingModel extends DataBindingEpoxyModel implements GeneratedModel, ChannelLargeRowBuilder {
    /**
     * Bound to variable 22 and compared by its own equals in equals, hashCode and the partial
     * rebind.
     */
    public Channel data;

    /**
     * Bound to variable 86. Only its nullness counts when models are compared.
     */
    public View.OnClickListener listener;

    /**
     * A false result from setVariable means the layout lacks that variable, and it becomes an
     * IllegalStateException.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(22, data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * After the bind, the hashCode must match its value at addTo, or this throws.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The same check runs before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * A previous model of another class gets a full bind through setDataBindingVariables(binding).
     * Otherwise data is rebound when it differs by equals, null included.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ChannelLargeRowBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ChannelLargeRowBindingModel channelLargeRowModel_ = (ChannelLargeRowBindingModel) previousModel;
        Channel channel = this.data;
        if (channel == null ? channelLargeRowModel_.data != null : !channel.equals(channelLargeRowModel_.data)) {
            dataBinding.setVariable(22, this.data);
        }
        // Two non-null listeners push nothing, so the binding keeps the listener it already had.
        if ((this.listener == null) != (channelLargeRowModel_.listener == null)) {
            dataBinding.setVariable(86, this.listener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * onMutation() runs before the field changes, as in setListener; setTextWithSpans and setCallback skip
     * it.
     */
    public ChannelLargeRowBuilder setData(Channel data) {
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Sets the model id from format and objs. No bound variable changes.
     */
    public ChannelLargeRowBuilder setTextWithSpans(CharSequence format, CharSequence[] objs) {
        id(format, objs);
        return this;
    }

    public ChannelLargeRowBuilder setListener(OnModelClickListener clickListener) {
        onMutation();
        // A new WrappedEpoxyModelClickListener wrapper is made on every call, so the stored object
        // always differs from the one before.
        this.listener = new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_channel_large_row;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo so the pre-bind and post-bind checks have a starting state.
        addWithDebugValidation(epoxyController);
    }

    public ChannelLargeRowBuilder setCallback(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Writes h directly, with no onMutation() call first.
        spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelLargeRowBindingModel)) return false;
        // The base class's comparison runs before data and listener are checked.
        if (!super.equals(o)) return false;

        ChannelLargeRowBindingModel that = (ChannelLargeRowBindingModel) o;

        if (data != null ? !data.equals(that.data) : that.data != null) return false;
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
        // Example: super.hashCode() 1, data hashing to 0 and a listener set give 923521, then
        // 28629151, then 887503682 after the listener step.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * These overrides return this class so chained calls keep its methods.
     */
    @Override
    public ChannelLargeRowBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("ChannelLargeRowBindingModel_{data=").append(this.data).append(", listener=").append(this.listener).append("}").append(super.toString()).toString();
    }

    @Override
    public ChannelLargeRowBindingModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChannelLargeRowBindingModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Forwards to setData, so onMutation() runs before data changes.
     */
    public ChannelLargeRowBindingModel setChannel(Channel data) {
        setData(data);
        return this;
    }

    /**
     * Unlike setListener, a null listener leaves the field null. The next partial rebind then
     * sends null to variable 86 when the previous model had a listener.
     */
    public ChannelLargeRowBindingModel clickListener(OnModelClickListener<ChannelLargeRowBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}
