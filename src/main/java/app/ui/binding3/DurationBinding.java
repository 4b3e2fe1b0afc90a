/*
 * Binds a Chapter row: the title text, the position shown as h:mm:ss, and an enabled flag that
 * sets the root's enabled state and dims both texts. Setters mark bit 1 (plan) or 2 (enabled) and
 * request a rebind. `invalidateAll` sets bit 4, which both masks contain, and `executeBindings`
 * updates only the views whose mask is dirty.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.chat.model.Chapter;
import jp.co.bravolix.openrecviewapp.R;

public class DurationBinding extends SubscriptionBinding {
	/**
	 * Bits: 1 plan, 2 enabled, 4 full rebind.
	 */
	public long dirtyFlags;
	public final LinearLayout rootLayout;
	public final TextView startView;
	public final TextView durationView;

	public DurationBinding(DataBindingComponent dataBindingComponent, View view) {
    	// Three views, all bound by index: root at 0, start text at 1, duration text at 2.
    	this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }
	
	private DurationBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 local fields: nothing is observed, so only the setters mark changes.
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.startView = textView;
        textView.setTag(null);
        TextView durationTextView = (TextView) objArr[2];
        this.durationView = durationTextView;
        durationTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
	
    @Override // app.ui.binding3.SubscriptionBinding
    public void setPlan(Chapter plan) {
        this.plan = plan;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 16 and 57 are the property ids that setVariable also dispatches on.
        notifyPropertyChanged(16);
        requestRebind();
    }
    
    @Override // app.ui.binding3.SubscriptionBinding
    public void setEnabled(Boolean bool) {
        this.enabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }
	
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Chapter plan = this.plan;
        Boolean bool = this.enabled;
        float alpha = 0.0F;
        String str;
        long seconds;
        // Mask 5 is the plan bit or the full-rebind bit. A null plan gives position 0 and a null
        // title.
        if ((j & 5L) != 0L) {
            long position;
            if (plan != null) {
                position = plan.getPosition();
                str = plan.getTitle();
            } else {
                position = 0L;
                str = null;
            }
            // Integer division drops the remainder, e.g. 3723999 becomes 3723.
            seconds = position / 1000L;
        } else {
            seconds = 0L;
            str = null;
        }
        long enabledDirty = j & 6L;
        if (enabledDirty != 0L) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if (enabledDirty != 0L) {
                j |= safeUnbox ? 16L : 8L;
            }
            // A null enabled value unboxes to false, so the texts dim to 0.3. Otherwise alpha is
            // 1.0.
            if (safeUnbox) {
                alpha = 1.0F;
            } else {
                alpha = 0.3F;
            }
        }
        if ((j & 6L) != 0L) {
            // The raw Boolean is passed on, so the helper decides how to treat null.
            AppExtensionsKt.setEnabledOrFalse(rootLayout, bool);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.startView.setAlpha(alpha);
                this.durationView.setAlpha(alpha);
            }
        }
        if ((j & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(startView, str);
            TextView durationView = this.durationView;
            Long totalSeconds = seconds;
            // Shown as h:mm:ss
            if (totalSeconds == null) {
                durationView.setText(null);
            } else {
                long value = totalSeconds;
                // Hours are neither padded nor wrapped. For example, 3723 gives 1, 3723%3600/60 =
                // 2 and 3723%60 = 3, shown as "1:02:03"; 90000 gives "25:00:00".
                long hours = value / 3600;
                long minutes = totalSeconds % 3600 / 60;
                long secs = totalSeconds % 60;
                durationView.setText(String.format("%d:%02d:%02d", hours, minutes, secs));
            }
        }
    }
	
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both mask 5 and mask 6, so a full rebind refreshes every view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
	
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Id 16 is the plan and 57 is enabled; anything else returns false.
        if (16 == i) {
            setPlan((Chapter) obj);
            return true;
        } else if (57 != i) {
            return false;
        } else {
            setEnabled((Boolean) obj);
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
