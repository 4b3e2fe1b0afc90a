/*
 * Binds a Notification, a click listener and a hidden flag to a labeled notification row. Each
 * accepted variable sets its own dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits, then refreshes only the views tied to changed inputs, with 0x8 meaning refresh
 * everything. The item drives the date, label and container visibility, the listener drives the
 * root's click handler, and the hidden flag drives mboundView4's visibility.
 */
package app.notification.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.domain.notification.Notification;

import java.util.Date;

import jp.co.bravolix.openrecviewapp.R;

public class LabeledItemBinding extends LabeledItemBaseBinding {

    /**
     * The two guidelines have no binding expression, so this map places them in slots 5 and 6; the
     * bound views take slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
    }

    // views
    public final ConstraintLayout mboundView0;
    public final View mboundView4;

    // dirty bits: 0x1 hidden, 0x2 clickListener, 0x4 item, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public LabeledItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LabeledItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (Guideline) bindings[6],
                (Guideline) bindings[5],
                (TextView) bindings[2],
                (FrameLayout) bindings[1]);
        this.dateText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Narrows the all-ones initial flags to the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every later mask (0x9, 0xc and 0xa), so all blocks rerun.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            // The Boolean is unboxed on assignment, so a null value throws NullPointerException
            // before the bit is set.
            this.mHidden = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(67);
            super.requestRebind();
        }
        else if (86 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else if (22 == variableId) {
            this.mItem = (Notification) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hidden = mHidden;
        View.OnClickListener clickListener = mClickListener;
        Notification item = mItem;
        Date itemDate = null;
        String itemBody = null;
        boolean hiddenBoolean1 = false;
        boolean itemIsRead = false;
        boolean itemIsRead1 = false;

        // 0x9 means hidden or full rebind; the flag is inverted, so hidden true passes false to
        // mboundView4.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read !hidden
                    hiddenBoolean1 = !hidden;
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null item the date and body stay null and isRead stays false, so the
                // container flag becomes true.
                if (item != null) {
                    // read item.createdAt
                    itemDate = item.getCreatedAt();
                    // read item.isRead
                    itemIsRead1 = item.isRead();
                    // read item.body
                    itemBody = item.getBody();
                }


                    // read !item.isRead
                    itemIsRead = !itemIsRead1;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdaptersKt.bindDateDiff(this.dateText, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemBody);
            // The container gets the inverse of isRead through setVisibleInvisible: an unread item
            // passes true, a read one passes false.
            AppExtensionsKt.setVisibleInvisible(this.container, itemIsRead);
        }
        // 0xa means listener or full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

            AppExtensionsKt.setOnSafeClickListener(this.mboundView0, clickListener);
        }
        // Each block writes to different views, so their order does not matter.
        if ((dirtyFlags & 0x9L) != 0) {

            AppExtensionsKt.setVisibleGone(this.mboundView4, hiddenBoolean1);
        }
    }
}
