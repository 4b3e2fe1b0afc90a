package app.ui.binding;

import app.chat.model.VideoItem;

import x0.a.a.s0;

/**
 * The click listener is typed to PlaylistDetailViewModel and x0.a.a.j.a.
 */
public interface ChannelListingModelBuilder {

  ChannelListingModelBuilder setTitle(java.lang.CharSequence title);

  ChannelListingModelBuilder setOnClickListener(s0<PlaylistDetailViewModel, x0.a.a.j.a> clickListener);

  ChannelListingModelBuilder setData(VideoItem data);
}
