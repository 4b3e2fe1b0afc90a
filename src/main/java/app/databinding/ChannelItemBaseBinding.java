/*
 * Holds the views of a channel row (name, handle, description, verified badge, and the nested icon
 * and subscription-badge bindings) together with the membership item and click handler that a
 * concrete binding reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding4.TierBadgeBinding;
import app.subscription.Membership;

public abstract class ChannelItemBaseBinding extends ViewDataBinding {
  /**
   * The membership shown by the row; a concrete binding reads its owner channel and its badge.
   */
  public Membership mItem;

  public View.OnClickListener mClickHandler;

  public final TierBadgeBinding subsBadge;

  public final TextView channelName;

  public final TextView handleText;

  public final SingleItemBaseBinding channelIcon;

  public final TextView description;

  public final ImageView verifiedBadge;

  public ChannelItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TierBadgeBinding subsBadge, FrameLayout icon, TextView channelName, TextView handleText,
      SingleItemBaseBinding channelIcon, TextView description, ImageView verifiedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subsBadge = subsBadge;
    this.channelName = channelName;
    this.handleText = handleText;
    this.channelIcon = channelIcon;
    this.description = description;
    this.verifiedBadge = verifiedBadge;
  }
}
