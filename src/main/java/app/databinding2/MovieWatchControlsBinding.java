/*
 * Abstract binding for a controls layout with a touch-handling frame, a tinted button, a text view
 * and an image view. It takes four variables: a visibility flag, forward and back click listeners,
 * and a player value. A subclass implements the setters and decides how each value reaches those
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.SystemChatItem;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;

/**
 * Binding for playback controls; the player variable is a poll system chat item.
 */
public abstract class MovieWatchControlsBinding extends ViewDataBinding {
  public final TouchOwnerFrameLayout touchLayout;

  public final TintButtonView actionButton;

  public final TextView timeView;

  public final ImageView iconView;

  /**
   * Boxed, so it can be null until a value is set.
   */
  public Boolean mVisibleFlag;

  public View.OnClickListener mForwardClickListener;

  public View.OnClickListener mBackClickListener;

  public SystemChatItem.SystemPollChat mPlayer;

  /**
   * Only stores the four view references; no listener or value is applied here.
   */
  public MovieWatchControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchOwnerFrameLayout touchLayout, TintButtonView actionButton, TextView timeView,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touchLayout = touchLayout;
    this.actionButton = actionButton;
    this.timeView = timeView;
    this.iconView = iconView;
  }

  public abstract void setVisibleFlag(Boolean visibleFlag);

  public abstract void setForwardClickListener(View.OnClickListener forwardClickListener);

  public abstract void setBackClickListener(View.OnClickListener backClickListener);

  public abstract void setPlayer(SystemChatItem.SystemPollChat player);
}
