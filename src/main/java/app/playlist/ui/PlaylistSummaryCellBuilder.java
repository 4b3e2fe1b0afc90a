/*
 * Declares the chained id, data and onClick setters for a playlist summary cell.
 * PlaylistSummaryCellBindingModel implements each one and returns itself.
 */
package app.playlist.ui;

import app.playlist2.PlaylistSummary;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface PlaylistSummaryCellBuilder {
  PlaylistSummaryCellBuilder id(CharSequence key);

  PlaylistSummaryCellBuilder id(CharSequence key, CharSequence... otherKeys);

  PlaylistSummaryCellBuilder data(PlaylistSummary data);

  PlaylistSummaryCellBuilder onClick(OnModelClickListener<PlaylistSummaryCellBindingModel, DataBindingEpoxyModel.DataBindingHolder> clickListener);
}
