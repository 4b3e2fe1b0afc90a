package app.ui.binding;

import android.view.View;

import app.chat.model.VideoItem;

/**
 * Setters return the builder so calls can be chained.
 */
public interface MovieCellModelBuilder {

  MovieCellModelBuilder setTitle(java.lang.CharSequence title);

  MovieCellModelBuilder setData(VideoItem data);

  MovieCellModelBuilder setOnClickListener(View.OnClickListener listener);
}
