/*
 * Declares the chained setters ChannelItemCell implements for its id, VideoItem data, click
 * listener and span size; each returns the builder, and both View-level and model-level click
 * listeners are accepted.
 */
package app.ui.binding;

import android.view.View;

import app.chat.model.VideoItem;

public interface MovieCellModelBuilder {

  MovieCellModelBuilder setTitle(java.lang.CharSequence title);

  MovieCellModelBuilder setData(VideoItem data);

  MovieCellModelBuilder setOnClickListener(View.OnClickListener listener);

  MovieCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MovieCellModelBuilder data(VideoItem data);

  MovieCellModelBuilder clickListener(com.airbnb.epoxy.OnModelClickListener<ChannelItemCell, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

  MovieCellModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback);
}
