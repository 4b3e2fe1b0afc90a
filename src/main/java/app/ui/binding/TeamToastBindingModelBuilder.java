/*
 * Declares the chained setters for the Epoxy data-binding row that shows a team toast for a
 * channel.
 */
package app.ui.binding;

import android.view.View;
import app.channel.model.Channel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a TeamToastBindingModel. channelId sets the channel.
 */
public interface TeamToastBindingModelBuilder {
    TeamToastBindingModelBuilder id(CharSequence key);

    TeamToastBindingModelBuilder channelId(Channel channel);

    /**
     * This onClick hands the listener the model and its holder; the overload below takes a plain
     * view listener.
     */
    TeamToastBindingModelBuilder onClick(OnModelClickListener<TeamToastBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    TeamToastBindingModelBuilder onClick(View.OnClickListener listener);

    /**
     * Lets a grid layout decide how many spans the row takes.
     */
    TeamToastBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
