/*
 * Lists the setters that the channelCell builder exposes on a ChannelCell: the channel data, text
 * with spans, a click listener, a span size callback and string ids, with set-prefixed and
 * short-named variants side by side.
 */
package app.ui.binding;

import app.channel.model.ChannelWithOnAirMovie;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a ChannelCell. item sets data and listener sets the click listener.
 */
public interface ChannelCellBindingModelBuilder {
    ChannelCellBindingModelBuilder setData(ChannelWithOnAirMovie data);

    ChannelCellBindingModelBuilder setTextWithSpans(CharSequence format, CharSequence[] objs);

    /**
     * Takes a raw OnModelClickListener, while listener below is typed to ChannelCell and its
     * data-binding holder.
     */
    ChannelCellBindingModelBuilder setListener(OnModelClickListener clickListener);

    ChannelCellBindingModelBuilder setCallback(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Only string keys are declared, so a numeric id has to be passed as text.
     */
    ChannelCellBindingModelBuilder id(CharSequence key);

    ChannelCellBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ChannelCellBindingModelBuilder item(ChannelWithOnAirMovie data);

    ChannelCellBindingModelBuilder listener(OnModelClickListener<ChannelCell, DataBindingEpoxyModel.DataBindingHolder> listener);

    ChannelCellBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
