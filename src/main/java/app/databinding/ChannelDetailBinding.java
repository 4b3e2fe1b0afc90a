/*
 * Binds a FolloweeDetail into a channel detail row. It sets the title description, the "@id"
 * subtitle, the nickname, the follow icon with its tint, the verified badge and two click
 * listeners, and it passes the channel to an included icon layout. setVariable stores a value and
 * sets one dirty bit. executeBindings later reads and clears the bits and rewrites only the views
 * whose bits are set. It then runs the included binding in the same pass. Invalidation, pending
 * checks and lifecycle owners are passed on to the included binding too.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CaptureBindingsKt;
import app.base.AppExtensionsKt;
import app.channel.model.Channel;
import app.channel.model.FolloweeDetail;
import jp.co.bravolix.openrecviewapp.R;

public class ChannelDetailBinding extends ChannelDetailBaseBinding
{
    /**
     * Tells mapBindings that layout_decorated_channel_icon sits inside the view at slot 1
     * (contentLayout) and that its binding goes into slot 7 of the 9-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * The view with id border is looked up by id into slot 8; mapBindings fills the other slots
     * from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final FrameLayout borderLayout;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    /**
     * Dirty bits: 0x1 included icon changed, 0x2 followClickListener, 0x4 iconClickListener, 0x8
     * channelInfo, 0x10 full refresh. Every read and write is done under synchronized(this).
     */
    public long mDirtyFlags;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(9)).setIncludes(1, new String[] { "layout_decorated_channel_icon" }, new int[] { 7 }, new int[] { R.layout.layout_decorated_channel_icon });
        (sViewsWithIds = new SparseIntArray()).put(R.id.border, 8);
    }
    
    /**
     * mapBindings walks the inflated view tree once and returns the 9 views and bindings in slot
     * order.
     */
    public ChannelDetailBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, ChannelDetailBinding.sIncludes, ChannelDetailBinding.sViewsWithIds));
    }
    
    /**
     * Slot order: 0 borderLayout, 1 contentLayout, 2 countView, 3 verifiedIcon, 4 subtitleView, 5
     * titleView, 6 followIcon, 7 includedIcon, 8 border. The 1 passed to super is the count of
     * observed local fields; the included icon is field 0.
     */
    private ChannelDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 1, (FrameLayout)bindings[8], (TextView)bindings[5], (TextView)bindings[4], (SingleItemBaseBinding)bindings[7], (TextView)bindings[2], (ImageView)bindings[6], (ImageView)bindings[3]);
        // Everything counts as dirty until invalidateAll at the end of this constructor replaces
        // the value with the single full-refresh bit.
        this.mDirtyFlags = -1L;
        // The tags only served mapBindings to find these views; clearing them leaves each view's
        // tag free.
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        final ViewDataBinding includedIcon = this.includedIcon;
        if (includedIcon != null) {
            // Registering the included binding as contained links it to this binding, so its
            // changes arrive in onFieldChange as field 0.
            setContainedBinding(includedIcon);
        }
        this.countView.setTag((Object)null);
        this.followIcon.setTag((Object)null);
        this.borderLayout = (FrameLayout)bindings[0];
        this.borderLayout.setTag((Object)null);
        this.contentLayout = (ConstraintLayout)bindings[1];
        this.contentLayout.setTag((Object)null);
        this.verifiedIcon.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding, where the library looks up
        // a view's binding.
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener followClickListener = this.followClickListener;
        final View.OnClickListener iconClickListener = this.iconClickListener;
        final FolloweeDetail channelInfo = this.channelInfo;
        boolean isOfficial = false;
        // 0x18 combines the channelInfo bit (0x8) and the full-refresh bit (0x10). Every value
        // derived from channelInfo depends on this mask.
        final long changed = mDirtyFlags & 0x18L;
        Channel channel;
        Drawable followDrawable;
        int tintColor;
        String nickname;
        String s;
        if (changed != 0x0L) {
            boolean isFollow;
            // A null channelInfo is treated as not followed and as having no channel.
            if (channelInfo != null) {
                isFollow = channelInfo.isFollow();
                channel = channelInfo.getChannel();
            }
            else {
                channel = null;
                isFollow = false;
            }
            if (changed != 0x0L) {
                long n;
                long n2;
                if (isFollow) {
                    n = (mDirtyFlags | 0x40L);
                    n2 = 256L;
                }
                else {
                    n = (mDirtyFlags | 0x20L);
                    n2 = 128L;
                }
                mDirtyFlags = (n | n2);
            }
            // A check icon when followed, an add-follow icon otherwise, loaded through
            // AppCompatResources.
            followDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.followIcon.getContext(), isFollow ? R.drawable.all_iconcheck : R.drawable.browse_followadd);
            ImageView imageView;
            if (isFollow) {
                imageView = this.followIcon;
            }
            else {
                imageView = this.followIcon;
            }
            // The tint follows the same choice: the week_txt colour when followed, accent_txt
            // otherwise.
            tintColor = ViewDataBinding.getColorFromResource(imageView, isFollow ? R.color.week_txt : R.color.accent_txt);
            String channelId;
            if (channel != null) {
                isOfficial = channel.isOfficial();
                nickname = channel.getNickname();
                channelId = channel.getId();
            }
            else {
                nickname = null;
                channelId = null;
            }
            s = new StringBuilder().append("@").append(channelId).toString();
        }
        else {
            // These defaults are never written to views, because the block below uses the same
            // 0x18 mask as this branch.
            s = null;
            channel = null;
            tintColor = 0;
            followDrawable = null;
            nickname = null;
        }
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            CaptureBindingsKt.setDescription(this.titleView, channel, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, s);
            // Only hands the channel to the included binding; that binding draws it when
            // executeBindingsOn runs at the end of this method.
            this.includedIcon.setItem(channel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, nickname);
            this.followIcon.setImageDrawable(followDrawable);
            // The verified badge is visible only for an official channel; isOfficial stays false
            // when there is no channel.
            AppExtensionsKt.setVisibleGone(this.verifiedIcon, isOfficial);
            // setImageTintList exists only from API level 21, so older devices keep the untinted
            // drawable.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.followIcon.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }
        // 0x12 means the follow listener changed or a full refresh was requested.
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            AppExtensionsKt.setOnSafeClickListener(this.followIcon, followClickListener);
        }
        // 0x14 means the icon listener changed or a full refresh was requested; the listener goes
        // on the whole border layout.
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            AppExtensionsKt.setOnSafeClickListener(this.borderLayout, iconClickListener);
        }
        // Runs the included binding after setItem above, so it shows the new channel in this same
        // pass.
        executeBindingsOn(this.includedIcon);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.includedIcon.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final SingleItemBaseBinding singleItemBaseBinding = (SingleItemBaseBinding)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        b = true;
                    }
                }
                return b;
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so both observe over the same
        // lifetime.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedIcon.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int i, @Nullable final Object o) {
        if (123 == i) {
            this.followClickListener = (View.OnClickListener)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(123);
            this.requestRebind();
        }
        else if (113 == i) {
            this.iconClickListener = (View.OnClickListener)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(113);
            this.requestRebind();
        }
        else {
            if (22 != i) {
                return false;
            }
            this.channelInfo = (FolloweeDetail)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(22);
            this.requestRebind();
        }
        return true;
    }
}
