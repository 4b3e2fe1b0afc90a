/*
 * Holds the view references for a playlist summary row, together with the optional click listener
 * and the PlaylistSummary that the concrete item binding reads in executeBindings.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.playlist2.PlaylistSummary;

public abstract class PlaylistItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView iconView;

  /**
   * Set through the subclass's setVariable, and null until one is supplied.
   */
  @Nullable
  public View.OnClickListener clickListener;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  @Nullable
  public PlaylistSummary viewModel;

  /**
   * Stores six views as public fields, and the coverView argument is not kept here.
   */
  public PlaylistItemBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final TextView countView,
      @NonNull final FrameLayout coverView, @NonNull final ImageView iconView,
      @NonNull final TextView subtitleView, @NonNull final TextView statusView,
      @NonNull final ImageView thumbnailView, @NonNull final TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.countView = countView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
  }
}
