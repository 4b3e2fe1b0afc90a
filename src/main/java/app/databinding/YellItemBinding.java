/*
 * Binds a VideoItem into a yell list row. It shows the channel's large icon, its nickname as title
 * and icon description, an arrow only for official channels and the item's total yells as a number
 * with a suffix, and it makes the row clickable. setVariable stores the item or the listener and
 * sets one dirty bit. executeBindings reads the channel through the item and updates only the
 * views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.channel.model.Channel;
import app.chat.model.VideoItem;
import app.domain.resource.ImageUrl;
import jp.co.bravolix.openrecviewapp.R;

public class YellItemBinding extends AbstractListItemBinding
{
    /**
     * The yellIcon view is found by id into slot 5; the other slots come from the layout's binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final FrameLayout rootLayout;
    
    /**
     * Dirty bits: 0x1 clickListener, 0x2 item, 0x4 full refresh.
     */
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.yellIcon, 5);
    }
    
    public YellItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts)null, YellItemBinding.sViewsWithIds));
    }
    
    private YellItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot order given to the base: 1 icon, 2 title, 3 arrow, 5 yell icon, 4 subtitle; slot 0
        // is rootLayout.
        super(bindingComponent, view, 0, (ImageView)bindings[1], (TextView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[5], (TextView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.icon.setTag((Object)null);
        this.title.setTag((Object)null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.arrow.setTag((Object)null);
        this.subtitle.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        long totalYells;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            totalYells = 0L;
            this.mDirtyFlags = 0L;
        }
        boolean isOfficial = false;
        final View.OnClickListener clickListener = this.clickListener;
        final VideoItem item = this.item;
        final long n = mDirtyFlags & 0x5L;
        final long n2 = mDirtyFlags & 0x6L;
        String nickname;
        String largeUrl;
        if (n2 != 0x0L) {
            Channel channel;
            if (item != null) {
                channel = item.getChannel();
                totalYells = item.getTotalYells();
            }
            else {
                channel = null;
            }
            ImageUrl imageUrl;
            if (channel != null) {
                imageUrl = channel.getIcon();
                isOfficial = channel.isOfficial();
                nickname = channel.getNickname();
            }
            else {
                nickname = null;
                imageUrl = null;
            }
            largeUrl = imageUrl != null ? imageUrl.getLargeUrl() : null;
        }
        else {
            nickname = null;
            largeUrl = null;
        }
        if (n2 != 0x0L) {
            // setContentDescription needs API level 4 or higher; the nickname then serves as the
            // icon's accessible description.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription((CharSequence)nickname);
            }
            AppExtensionsKt.setUserIcon(this.icon, largeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, nickname);
            // The arrow is visible only when the channel is official.
            AppExtensionsKt.setVisibleGone(this.arrow, isOfficial);
            BindingAdaptersKt.setNumberWithSuffix(this.subtitle, totalYells, null);
        }
        if (n != 0L) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies in both masks, so the first pass fills every view and sets the listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int i, @Nullable final Object o) {
        if (86 == i) {
            this.clickListener = (View.OnClickListener)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(86);
            this.requestRebind();
        }
        else {
            if (22 != i) {
                return false;
            }
            this.item = (VideoItem)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(22);
            this.requestRebind();
        }
        return true;
    }
}
