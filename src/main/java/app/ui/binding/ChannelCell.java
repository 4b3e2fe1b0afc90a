/*
 * Builds one list row that shows a ChannelWithOnAirMovie in the model_channel_cell layout and
 * binds it, with a click listener, to layout variables 22 and 86. Callers set the fields through
 * setData and its aliases item and channel, and through setListener and its aliases listener and
 * onClick, each calling onMutation() before storing. addTo then turns on the bind-time checks that
 * the pre-bind and post-bind hooks run. On a rebind the two-argument setDataBindingVariables
 * compares against the model shown before and pushes only what differs. It uses the same tests as
 * equals and hashCode: data by value, the listener by nullness.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.model.ChannelWithOnAirMovie;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;

public class ChannelCell extends DataBindingEpoxyModel implements GeneratedModel, ChannelCellBindingModelBuilder {
    /**
     * Bound to layout variable 22. Its own equals decides whether equals, hashCode and the partial
     * rebind treat two rows as the same.
     */
    public ChannelWithOnAirMovie data;

    /**
     * Bound to layout variable 86. Only whether it is null takes part in equals, hashCode and the
     * partial rebind, so one non-null listener replaced by another counts as no change.
     */
    public View.OnClickListener listener;

    /**
     * Full bind. setVariable returns false when the layout has no variable with that id, and that
     * is turned into an IllegalStateException, so these ids must match the layout's variables.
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
     * Runs after the bind. The check compares the model's hashCode with the value it had when
     * added, so a setter called during binding fails here.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Same check before binding, catching a field changed after addTo but before the view is
     * bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Partial rebind against the model this view showed before. A previous model of another class
     * gets a full bind through setDataBindingVariables(binding); otherwise only fields that changed
     * are pushed.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ChannelCell)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ChannelCell channelCellVar = (ChannelCell) previousModel;
        ChannelWithOnAirMovie channelWithOnAirMovie = this.data;
        // Null-aware test. It rebinds when exactly one side is null, or when both are set and not
        // equal; two nulls push nothing.
        if (channelWithOnAirMovie == null ? channelCellVar.data != null : !channelWithOnAirMovie.equals(channelCellVar.data)) {
            dataBinding.setVariable(22, this.data);
        }
        // For example, a previous model with a listener and this one without sends null to
        // variable 86. Two non-null listeners send nothing.
        if ((this.listener == null) != (channelCellVar.listener == null)) {
            dataBinding.setVariable(86, this.listener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * onMutation() runs before the field changes, as in every setter of a bound field here; setCallback
     * and setTextWithSpans do not call it.
     */
    public ChannelCellBindingModelBuilder setData(ChannelWithOnAirMovie data) {
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * format and objs become the model id through id(CharSequence, CharSequence...). No bound
     * field changes, so the layout sees nothing new.
     */
    public ChannelCellBindingModelBuilder setTextWithSpans(CharSequence format, CharSequence[] objs) {
        id(format, objs);
        return this;
    }

    /**
     * Each call stores a new WrappedEpoxyModelClickListener wrapper, so the field never keeps the
     * earlier listener object. Comparing by identity would see a change on every rebuild.
     */
    public ChannelCellBindingModelBuilder setListener(OnModelClickListener clickListener) {
        onMutation();
        this.listener = new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_channel_cell;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo so the checks in handlePreBind and handlePostBind have a starting
        // state to compare against.
        addWithDebugValidation(epoxyController);
    }

    public ChannelCellBindingModelBuilder setCallback(EpoxyModel.SpanSizeOverrideCallback callback) {
        spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelCell)) return false;
        // The base class compares its own state first, and only then are data and listener
        // checked.
        if (!super.equals(o)) return false;

        ChannelCell that = (ChannelCell) o;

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
        // Example: with super.hashCode() 1, data hashing to 0 and a listener set, the four zero
        // slots give 31^4 = 923521, the data step gives 28629151, and the listener step gives
        // 887503681 + 1 = 887503682.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * Each id and spanSizeOverride override returns ChannelCell instead of the base type so a
     * chain can go on with this class's methods.
     */
    @Override
    public ChannelCell id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("ChannelCellBindingModel_{data=").append(this.data).append(", listener=").append(this.listener).append("}").append(super.toString()).toString();
    }

    @Override
    public ChannelCell id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChannelCell id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChannelCell spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * item and channel both forward to setData, so each runs onMutation() before data changes.
     */
    @Override
    public ChannelCell item(ChannelWithOnAirMovie value) {
        setData(value);
        return this;
    }

    public ChannelCell channel(ChannelWithOnAirMovie value) {
        setData(value);
        return this;
    }

    public ChannelWithOnAirMovie data() {
        return data;
    }

    /**
     * listener and onClick both go through setListener, so each call stores a new wrapper.
     */
    @Override
    public ChannelCell listener(OnModelClickListener<ChannelCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setListener(listener);
        return this;
    }

    public ChannelCell onClick(OnModelClickListener<ChannelCell, DataBindingEpoxyModel.DataBindingHolder> listener) {
        setListener(listener);
        return this;
    }
}
