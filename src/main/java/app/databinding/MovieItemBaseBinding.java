/*
 * Abstract binding base for a video list item. The constructor stores sixteen of the item's views
 * in public final fields, including an on-air badge view and the included total views badge
 * binding. The class also declares bindable fields for the video, its watch progress and two click
 * listeners. MovieItemBinding fills these fields in setVariable and applies them to the views in
 * executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.ui.binding4.ToggleBinding;
import jp.co.bravolix.openrecviewapp.core.ui.widget.OnAirMovieBadgeView;
import app.chat.model.VideoItem;

public abstract class MovieItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout badgeContainer;

  @NonNull
  public final ImageView channelThumbnail;

  @NonNull
  public final TextView channelTitleView;

  @NonNull
  public final TextView comingUpView;

  @NonNull
  public final TextView memberOnlyView;

  @NonNull
  public final TextView gameTitleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView moviePlayTimeView;

  @NonNull
  public final ImageView movieThumbnail;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final OnAirMovieBadgeView onAirBadge;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final TextView rightView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView uploadTimeView;

  /**
   * This is an included binding, not a view. MovieItemBinding forwards invalidation, the lifecycle
   * owner and execution to it.
   */
  @NonNull
  public final ToggleBinding totalViewsBadge;

  @Bindable
  public View.OnClickListener mStartClickListener;

  @Bindable
  public VideoItem mItem;

  @Bindable
  public View.OnClickListener mRightClickListener;

  /**
   * A boxed Long, so null means no progress is known; MovieItemBinding hides its progress bar in
   * that case.
   */
  @Bindable
  public Long mMovieProgress;

  public MovieItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout badgeContainer, FrameLayout border, ImageView channelThumbnail,
      TextView channelTitleView, TextView comingUpView, TextView memberOnlyView,
      Guideline endPadding, TextView gameTitleView, ProgressBar progressBar,
      TextView moviePlayTimeView, ImageView movieThumbnail, ImageView officialIcon,
      OnAirMovieBadgeView onAirBadge, FrameLayout rightOverlay, TextView rightView,
      Guideline startPadding, TextView titleView, TextView uploadTimeView, Guideline topPadding,
      ToggleBinding totalViewsBadge) {
    // The border frame and the three guidelines arrive as parameters but are given no field here.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.channelThumbnail = channelThumbnail;
    this.channelTitleView = channelTitleView;
    this.comingUpView = comingUpView;
    this.memberOnlyView = memberOnlyView;
    this.gameTitleView = gameTitleView;
    this.progressBar = progressBar;
    this.moviePlayTimeView = moviePlayTimeView;
    this.movieThumbnail = movieThumbnail;
    this.officialIcon = officialIcon;
    this.onAirBadge = onAirBadge;
    this.rightOverlay = rightOverlay;
    this.rightView = rightView;
    this.titleView = titleView;
    this.uploadTimeView = uploadTimeView;
    this.totalViewsBadge = totalViewsBadge;
  }
}
