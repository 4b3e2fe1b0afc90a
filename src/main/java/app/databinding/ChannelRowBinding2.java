/*
 * Binds a ReactionStats item into a row: the icon loaded from the item's image URL and its count
 * shown as a number with a suffix. setMenuItem stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then rewrites both views when the item bit or the full-refresh bit is
 * set. setVariable only passes id 22 on to setMenuItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.capture.Capture.ReactionStats;
import jp.co.bravolix.openrecviewapp.R;

public class ChannelRowBinding2 extends AbstractSelectorBinding
{
    @NonNull
    public final LinearLayout rowLayout;
    
    @NonNull
    public final ImageView iconView;
    
    @NonNull
    public final TextView titleView;
    
    /**
     * Dirty bits: 0x1 item changed, 0x2 full refresh; 0x3 in executeBindings tests for either.
     */
    public long mDirtyFlags;
    
    public ChannelRowBinding2(@NonNull final androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Three slots, with no includes and no id lookups: 0 rowLayout, 1 iconView, 2 titleView.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }
    
    private ChannelRowBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] p) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        this.rowLayout = (LinearLayout)p[0];
        this.rowLayout.setTag((Object)null);
        this.iconView = (ImageView)p[1];
        this.iconView.setTag((Object)null);
        this.titleView = (TextView)p[2];
        this.titleView.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        long count;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            count = 0L;
            this.mDirtyFlags = 0L;
        }
        final ReactionStats item = this.item;
        final long n = mDirtyFlags & 0x3L;
        String imageUrl;
        // count starts at 0 and imageUrl at null, so a null item shows a count of 0 and loadImage
        // receives a null URL.
        if (n != 0x0L && item != null) {
            count = item.getCount();
            imageUrl = item.getImageUrl();
        }
        else {
            imageUrl = null;
        }
        if (n != 0x0L) {
            AppExtensionsKt.loadImage(this.iconView, imageUrl, null, null);
            BindingAdaptersKt.setNumberWithSuffix(this.titleView, count, null);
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
            // 2 is the full-refresh bit, which falls inside the 0x3 mask, so the first pass fills
            // both views.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public void setMenuItem(@Nullable final ReactionStats item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int i, @Nullable final Object o) {
        // Only id 22 is handled; it is cast to ReactionStats and goes through setMenuItem, so both
        // paths set the same dirty bit.
        if (22 == i) {
            this.setMenuItem((ReactionStats)o);
            return true;
        }
        return false;
    }
}
