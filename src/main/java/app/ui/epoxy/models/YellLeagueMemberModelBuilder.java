/*
 * Setter contract that YellLeagueMemberModel implements. Each method returns the builder so calls
 * chain, and the model narrows the id, channel and onClick returns.
 */
package app.ui.epoxy.models;

import app.channel.model.Channel;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface YellLeagueMemberModelBuilder {
    
    /**
     * YellLeagueMemberModel keeps no title; this sets the id.
     */
    YellLeagueMemberModelBuilder setTitle(CharSequence title);
    
    YellLeagueMemberModelBuilder setListener(OnModelClickListener<YellLeagueMemberModel, DataBindingEpoxyModel.DataBindingHolder> listener);
    
    YellLeagueMemberModelBuilder setChannel(Channel channel);

    YellLeagueMemberModelBuilder id(long id);

    YellLeagueMemberModelBuilder id(CharSequence key);

    /**
     * The numbers are combined into a single id.
     */
    YellLeagueMemberModelBuilder id(Number... ids);

    YellLeagueMemberModelBuilder channel(Channel channel);

    /**
     * Same effect as setListener, wrapping the listener.
     */
    YellLeagueMemberModelBuilder onClick(OnModelClickListener<YellLeagueMemberModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
