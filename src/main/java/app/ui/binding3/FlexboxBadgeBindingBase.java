/*
 * Abstract binding base for a video card: a flexbox row of text views, a thumbnail, an icon, an
 * on-air badge and an included badge binding, plus the video item and click listener.
 * MovieCardBinding passes the views in by position and fills them from the item when it executes
 * its bindings.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.chat.model.VideoItem;
import app.ui.binding4.ToggleBinding;
import jp.co.bravolix.openrecviewapp.core.ui.widget.OnAirMovieBadgeView;

public abstract class FlexboxBadgeBindingBase extends ViewDataBinding {
   /**
    * Binding of the included badge layout; MovieCardBinding links it as a contained binding,
    * forwards invalidation and the lifecycle owner to it, and sets its start time and enabled
    * state.
    */
   public final ToggleBinding badgeViewModel;
   public final TextView categoryView;
   public View.OnClickListener clickListener;
   public final TextView countView;
   public final TextView dateView;
   public final TextView subtitleView;
   public final ImageView thumbnailView;
   public final TextView titleView;
   public final FlexboxLayout flexboxLayout;
   public final OnAirMovieBadgeView onAirBadge;
   public final ImageView iconView;
   /**
    * MovieCardBinding.setVariable assigns this together with a dirty bit; a direct write does not
    * schedule a rebind.
    */
   public VideoItem item;

   public FlexboxBadgeBindingBase(Object bindingComponent, View root, int localFieldCount, FlexboxLayout flexboxLayout, TextView titleView, TextView subtitleView, OnAirMovieBadgeView onAirBadge, TextView categoryView, ImageView thumbnailView, TextView dateView, ToggleBinding badgeViewModel, ImageView iconView, TextView countView) {
      super(bindingComponent, root, localFieldCount);
      this.flexboxLayout = flexboxLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.onAirBadge = onAirBadge;
      this.categoryView = categoryView;
      this.thumbnailView = thumbnailView;
      this.dateView = dateView;
      this.badgeViewModel = badgeViewModel;
      this.iconView = iconView;
      this.countView = countView;
   }
}
