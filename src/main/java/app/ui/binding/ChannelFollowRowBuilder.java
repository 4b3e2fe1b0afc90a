package app.ui.binding;

import app.channel.model.Channel;
import app.search.SearchResultChannelSortType;

import x0.a.a.s0;

/**
 * Chained setters for the follow row; each returns the builder so calls can be strung together.
 */
public interface ChannelFollowRowBuilder {
    ChannelFollowRowBuilder setSort(SearchResultChannelSortType.Sort sort);

    ChannelFollowRowBuilder setTitle(CharSequence title);

    ChannelFollowRowBuilder setOnClickListener(s0<ChannelFollowRowBindingModel, x0.a.a.j.a> onClickListener);

    ChannelFollowRowBuilder setData(Channel data);
}
