/*
 * Abstract base for a row binding that shows title, subtitle, price, period and notice texts, plus
 * icon, chevron and badge images. It holds the bindable plan and click listener, and keeps final
 * references to the views that a subclass passes into the constructor. Concrete bindings supply
 * setPlan and setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.channel.model.ChannelWithOnAirMovie;

public abstract  class SpaceRowBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  public ChannelWithOnAirMovie mPlan;
  @Nullable
  @Bindable
  public View.OnClickListener mClickListener;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView periodText;
  @NonNull
  public final ImageView chevronIcon;
  @NonNull
  public final TextView noticeText;
  @NonNull
  public final ImageView badgeIcon;
  public SpaceRowBinding(Object bindingComponent, View root2, int localFieldCount
    , TextView titleText
    , TextView subtitleText
    , ImageView icon
    , TextView priceText
    , TextView periodText
    , ImageView chevronIcon
    , TextView noticeText
    , ImageView badgeIcon
    , Space accessoryView
) {
    // localFieldCount tells the base class how many observable slots to reserve for the concrete
    // binding.
    super(bindingComponent, root2, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.priceText = priceText;
    this.periodText = periodText;
    this.chevronIcon = chevronIcon;
    this.noticeText = noticeText;
    this.badgeIcon = badgeIcon;
  }
  public abstract void setPlan(@Nullable ChannelWithOnAirMovie Plan);
  public abstract void setClickHandler(@Nullable View.OnClickListener ClickListener);
}
