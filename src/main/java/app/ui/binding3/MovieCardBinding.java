/*
 * Binds a video item and a click listener to a card with a thumbnail, game name, channel icon and
 * nickname, an on-air badge and an included total-views badge. setVariable stores the item or
 * listener and sets a dirty bit, onFieldChange sets another when the badge binding changes, and
 * invalidateAll sets the full-rebind bit. executeBindings takes a snapshot of the bits and clears
 * them under the lock, reads the item once, writes only the views whose bits are set, then runs
 * the badge binding. All of these methods synchronize on this object to guard the shared flag
 * field.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.share.kit.DimensionUtils;
import app.channel.model.Channel;
import app.chat.model.VideoItem;
import app.game.model.Game2;
import app.ui.binding4.ToggleBinding;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.OnAirMovieBadgeView;

public class MovieCardBinding extends FlexboxBadgeBindingBase {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
   public long mDirtyFlags;
   public final FrameLayout rootLayout;

   static {
      // The view at index 2, the flexbox row, includes the total-views badge layout, and that
      // layout's binding lands at index 10 of the bindings array.
      sIncludes.setIncludes(2, new String[]{"layout_total_views_badge"}, new int[]{10}, new int[]{R.layout.layout_total_views_badge});
   }

   public MovieCardBinding(DataBindingComponent bindingComponent, View root) {
      // Eleven slots: indexes 0 to 9 hold views in this layout and index 10 holds the included
      // badge binding.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, (SparseIntArray)null));
   }

   private MovieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 reserves field 0, which onFieldChange treats as the badge binding; the
      // other arguments map array slots to the base class's view parameters.
      super(bindingComponent, root, 1, (FlexboxLayout)bindings[2], (TextView)bindings[5], (TextView)bindings[9], (OnAirMovieBadgeView)bindings[4], (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[6], (ToggleBinding)bindings[10], (ImageView)bindings[7], (TextView)bindings[8]);
      this.mDirtyFlags = -1L;
      this.flexboxLayout.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.rootLayout = (FrameLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.onAirBadge.setTag((Object)null);
      this.categoryView.setTag((Object)null);
      this.thumbnailView.setTag((Object)null);
      this.dateView.setTag((Object)null);
      // Links the included badge binding to this one as its containing binding, only when the slot
      // holds one.
      ViewDataBinding badgeBinding = this.badgeViewModel;
      if (badgeBinding != null) {
         setContainedBinding(badgeBinding);
      }

      this.iconView.setTag((Object)null);
      this.countView.setTag((Object)null);
      // Tagging the root lets data-binding lookups on this view return this binding.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Both values are read after the flags are cleared, so a setVariable that lands during the
      // pass sets a fresh bit and leads to another pass.
      VideoItem item = this.item;
      View.OnClickListener listener = this.clickListener;
      // Bits: 1 is the badge, 2 is the item, 4 is the listener, 8 is a full rebind. Mask 10 means
      // the item changed or a full rebind happened. Bits 16 and 32 are set only inside executeBindings() to
      // record whether the item is archived.
      long itemDirty = dirtyFlags & 10L;
      String title;
      long totalViews;
      boolean comingUp;
      boolean archived;
      String gameName;
      String iconId;
      String nickname;
      String thumbnailUrl;
      // Item values are computed only under mask 10; otherwise they keep defaults that are never
      // written, because the same mask guards the view updates.
      if (itemDirty != 0L) {
         Game2 game;
         Channel channel;
         if (item != null) {
            game = item.getGame();
            title = item.getTitle();
            thumbnailUrl = item.getThumbnailUrl();
            totalViews = item.getTotalViews();
            comingUp = item instanceof VideoItem.ComingUp;
            // Archive and Uploaded items count as archived; ComingUp and every other subtype do
            // not.
            if (!(item instanceof VideoItem.Archive) && !(item instanceof VideoItem.Uploaded)) {
               archived = false;
            } else {
               archived = true;
            }

            channel = item.getChannel();
         } else {
            // A null item gives null texts, zero views and false flags, and these are then written
            // to the views.
            totalViews = 0L;
            game = null;
            title = null;
            comingUp = false;
            archived = false;
            channel = null;
            thumbnailUrl = null;
         }

         if (itemDirty != 0L) {
            if (archived) {
               // Bits 32 and 16 exist only in the local copy for this pass and never reach
               // mDirtyFlags.
               dirtyFlags |= 32L;
            } else {
               dirtyFlags |= 16L;
            }
         }

         gameName = game != null ? game.getTitle() : null;
         if (channel != null) {
            // The channel icon's small URL feeds iconView, and the nickname later goes to
            // countView.
            iconId = channel.getIcon().getSmallUrl();
            nickname = channel.getNickname();
         } else {
            iconId = null;
            nickname = null;
         }
      } else {
         totalViews = 0L;
         iconId = null;
         nickname = null;
         gameName = null;
         title = null;
         comingUp = false;
         archived = false;
         thumbnailUrl = null;
      }

      // Mask 12 is bit 4 or bit 8, so the listener is rebound when it changes and on every full
      // rebind.
      long listenerDirty = dirtyFlags & 12L;
      long videoDirty = 10L & dirtyFlags;
      // The badge is only enabled for archived or uploaded videos that have been viewed
      boolean showTotalViews = videoDirty != 0L && archived ? ((32L & dirtyFlags) != 0L ? totalViews > 0L : false) : false;
      // The 4 dp divider is constant, so it is set only on a full rebind.
      if ((dirtyFlags & 8L) != 0L) {
         AppExtensionsKt.setDividerSize(this.flexboxLayout, DimensionUtils.dpToPx(4));
      }

      if (videoDirty != 0L) {
         // The ComingUp flag drives titleView's visibility, and the video title itself is written
         // to dateView below.
         AppExtensionsKt.setVisibleGone(this.titleView, comingUp);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, gameName);
         OnAirMovieBadgeView.BindingAdapters.bindMovie(this.onAirBadge, item);
         BindingAdaptersKt.setPublicType(this.categoryView, item);
         AppExtensionsKt.setMovieThumbnail(this.thumbnailView, thumbnailUrl, null);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, title);
         // Both badge values are written on every item change, so a disabled badge still holds the
         // current count.
         this.badgeViewModel.setStartTime(totalViews);
         this.badgeViewModel.setEnabled(showTotalViews);
         AppExtensionsKt.setUserIcon(this.iconView, iconId);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, nickname);
      }

      if (listenerDirty != 0L) {
         // setOnSafeClickListener attaches the listener to the whole card root rather than to a
         // single child view.
         AppExtensionsKt.setOnSafeClickListener(this.rootLayout, listener);
      }

      // The badge binding is executed on every pass after its values are set, so its pending work
      // is applied now.
      executeBindingsOn(this.badgeViewModel);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included badge also counts as pending for this card.
      if (this.badgeViewModel.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning instead of OR-ing drops bits 1, 2 and 4, which is enough because bit 8 alone
         // satisfies mask 10 and mask 12.
         this.mDirtyFlags = 8L;
      }

      // The badge binding is invalidated as well, so its own views are refreshed in full.
      this.badgeViewModel.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only field 0, the badge binding, is observed; any other id returns false.
      if (localFieldId != 0) {
         return false;
      }

      ToggleBinding badge = (ToggleBinding)object;
      // No mask in executeBindings tests bit 1; setting it only makes a pass happen, and that pass
      // runs the badge binding.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so that the included badge binding shares this card's lifecycle owner.
      this.badgeViewModel.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Id 22 carries the item and id 105 the listener; each branch stores the value, sets its
      // bit, notifies observers and schedules a rebind.
      if (22 == variableId) {
         this.item = (VideoItem)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(22);
         this.requestRebind();
      } else {
         // Unknown ids return false and leave the state unchanged.
         if (105 != variableId) {
            return false;
         }

         this.clickListener = (View.OnClickListener)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(105);
         this.requestRebind();
      }

      return true;
   }
}
