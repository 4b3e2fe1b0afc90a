/*
 * Lists the chainable setters ChannelFollowRowBindingModel implements. data, sortType and onClick
 * are aliases of setData, setSort and setOnClickListener, and setTitle sets the id.
 */
package app.ui.binding;

import app.channel.model.Channel;
import app.search.SearchResultChannelSortType;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ChannelFollowRowBuilder {
    ChannelFollowRowBuilder setSort(SearchResultChannelSortType.Sort sort);

    ChannelFollowRowBuilder setTitle(CharSequence title);

    ChannelFollowRowBuilder setOnClickListener(OnModelClickListener<ChannelFollowRowBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener);

    ChannelFollowRowBuilder setData(Channel data);

    /**
     * Returns the builder type, so id can start or continue a chain.
     */
    ChannelFollowRowBuilder id(CharSequence key);

    ChannelFollowRowBuilder data(Channel data);

    ChannelFollowRowBuilder sortType(SearchResultChannelSortType.Sort sort);

    ChannelFollowRowBuilder onClick(OnModelClickListener<ChannelFollowRowBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener);
}
