/*
 * Binds a three-view action item layout: the root layout takes the click listener, a text view
 * shows the title, and an icon receives the enabled flag through setVisibleInvisible. Each setter
 * stores its value, sets a dirty bit (title 1, enabled 2, listener 4) and requests a rebind.
 * executeBindings later snapshots and clears the bits under the lock and updates only the views
 * whose bit, or the full-refresh bit 8, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class ActionItemBinding extends ActionItemBaseBinding {

    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 8, the bit meaning every binding must be applied.
     */
    public long mDirtyFlags = -1L;

    public ActionItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the three tagged views into an array indexed 0 to 2, with no
        // included layouts or extra id mappings.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private ActionItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objArr[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) objArr[2];
        this.iconView.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later;
        // invalidateAll then schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean enable) {
        this.mEnabled = enable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.mTitle;
        Boolean bool = this.mEnabled;
        View.OnClickListener onClickListener = this.mClickListener;
        // Each mask pairs a field's bit with the full-refresh bit 8: 9 for the title, 10 for
        // enabled, 12 for the listener. After only setTitle the snapshot is 1, so 1 & 9 is nonzero
        // while 1 & 10 and 1 & 12 are zero, and only the title text is rewritten.
        long j2 = j & 9;
        // safeUnbox turns a null enabled value into false.
        boolean safeUnbox = (j & 10) != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        if ((j & 12) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if ((j & 10) != 0) {
            AppExtensionsKt.setVisibleInvisible(this.iconView, safeUnbox);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Uses the same ids the setters announce through notifyPropertyChanged; an unknown id
        // returns false so the caller learns this layout has no such variable.
        if (85 == i) {
            setTitle((String) obj);
        } else if (75 == i) {
            setEnabled((Boolean) obj);
        } else if (105 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
