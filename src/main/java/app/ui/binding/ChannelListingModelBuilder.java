/*
 * Declares the chained setters a channel listing model offers for its title, click listener and
 * VideoItem data; each setter returns the builder so calls can be chained.
 */
package app.ui.binding;

import app.chat.model.VideoItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * The click listener is typed to DataBindingEpoxyModel and
 * DataBindingEpoxyModel.DataBindingHolder.
 */
public interface ChannelListingModelBuilder {

  ChannelListingModelBuilder setTitle(java.lang.CharSequence title);

  ChannelListingModelBuilder setOnClickListener(OnModelClickListener<DataBindingEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  ChannelListingModelBuilder setData(VideoItem data);
}
