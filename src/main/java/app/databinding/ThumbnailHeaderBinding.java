/*
 * Abstract binding base for a header with title, subtitle and date text views, a thumbnail image
 * and an included item binding. It holds a Channel, a sort value and a click listener as its bound
 * fields. The header frame layout is accepted by the constructor but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;
import app.search.SearchResultChannelSortType.Sort;

public abstract class ThumbnailHeaderBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * An included binding rather than a view, passed in by the caller like the views.
   */
  public final SingleItemBaseBinding filterHeader;

  public final TextView dateView;

  public final ImageView thumbnailView;

  public Channel mChannelModel;

  public Sort mThumbnailModel;

  public View.OnClickListener mClickListener;

  public ThumbnailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerLayout, TextView titleView, TextView subtitleView,
      SingleItemBaseBinding filterHeader, TextView dateView, ImageView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.filterHeader = filterHeader;
    this.dateView = dateView;
    this.thumbnailView = thumbnailView;
  }
}
