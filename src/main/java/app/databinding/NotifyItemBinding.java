/*
 * Binds a Channel into a notification row. It shows a formatted message containing the channel's
 * nickname and makes the whole row clickable through the bound listener. setVariable stores the
 * listener or the channel and sets one dirty bit. executeBindings uses the bits to decide
 * separately whether to reapply the listener and whether to rebuild the message text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.channel.model.Channel;
import jp.co.bravolix.openrecviewapp.R;

public class NotifyItemBinding extends MovieBaseBinding
{
    /**
     * The rightIcon view is found by id into slot 2; slot 0 is rootLayout and slot 1 is
     * messageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final TextView messageView;
    
    /**
     * Dirty bits: 0x1 clickListener, 0x2 movie, 0x4 full refresh.
     */
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rightIcon, 2);
    }
    
    public NotifyItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts)null, NotifyItemBinding.sViewsWithIds));
    }
    
    private NotifyItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.messageView = (TextView)bindings[1];
        this.messageView.setTag((Object)null);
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
        final View.OnClickListener clickListener = this.clickListener;
        final Channel movie = this.movie;
        final long n = mDirtyFlags & 0x5L;
        final long n2 = mDirtyFlags & 0x6L;
        String s = null;
        if (n2 != 0x0L) {
            String nickname = null;
            if (movie != null) {
                nickname = movie.getNickname();
            }
            // The nickname is passed as the single format argument to the
            // message_notify_team_member_movies string resource.
            s = this.messageView.getResources().getString(R.string.message_notify_team_member_movies, new Object[] { nickname });
        }
        if (n != 0x0L) {
            // The listener covers the whole row, not only the text.
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
        }
        if (n2 != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, s);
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
            // 4 lies in both masks, so the first pass sets both the listener and the message.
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
        // Id 86 sets clickListener (bit 0x1) and 15 sets movie (bit 0x2). Any other id returns
        // false.
        if (86 == i) {
            this.clickListener = (View.OnClickListener)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(86);
            this.requestRebind();
        }
        else {
            if (15 != i) {
                return false;
            }
            this.movie = (Channel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(15);
            this.requestRebind();
        }
        return true;
    }
}
