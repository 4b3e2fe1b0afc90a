/*
 * Binds a Notification and a click listener to an image-style notification row. setVariable stores
 * either value, sets its dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock, reads the notification's fields with null-safe defaults and pushes them
 * into the views. An item change refreshes the date, icon, marker view and texts, a listener
 * change rebinds only the root's click handler, and the full-rebind bit 0x4 refreshes both.
 */
package app.notification.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.domain.notification.Notification;

import java.util.Date;

import jp.co.bravolix.openrecviewapp.R;

public class ImageItemBinding extends ImageItemBaseBinding {

    /**
     * Lists the views with no binding expression, the two guidelines and the line, so mapBindings
     * still places them into slots 6 to 8; the bound views take slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    // views
    public final ConstraintLayout mboundView0;
    public final FrameLayout mboundView1;

    // dirty bits: 0x1 clickListener, 0x2 item, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[5],
                (Guideline) bindings[7],
                (Guideline) bindings[6],
                (ImageView) bindings[2],
                (FrameLayout) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        // The tags served mapBindings as markers; clearing them leaves each view's tag free.
        this.dateText.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Narrows the all-ones initial flags to the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: 0x4 alone satisfies both the 0x6 and
                // 0x5 masks, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Only ids 86 and 22 are accepted; any other id returns false without touching state. A
        // value of the wrong type fails the cast before its bit is set.
        if (86 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else if (22 == variableId) {
            this.mItem = (Notification) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            // Taking and clearing the bits together under the lock means a setVariable arriving
            // mid-pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        Notification item = mItem;
        Date itemDate = null;
        String itemBody = null;
        String itemIcon = null;
        boolean itemTitleIsEmpty = false;
        boolean itemTitleIsNotEmpty = false;
        String itemTitle = null;
        boolean itemIsRead = false;
        boolean itemIsRead1 = false;

        // 0x6 means item or full rebind. With a null item every read keeps its default: date,
        // title, icon and body stay null, and isRead stays false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.createdAt
                    itemDate = item.getCreatedAt();
                    // read item.isRead
                    itemIsRead = item.isRead();
                    // read item.iconImageUrl
                    itemIcon = item.getIconImageUrl();
                    // read item.body
                    itemBody = item.getBody();
                }


                // A null title counts as non-empty: isEmpty stays false, so the subtitle's
                // visibility flag is true.
                if (itemTitle != null) {
                    // read item.title.isEmpty()
                    itemTitleIsEmpty = itemTitle.isEmpty();
                }

                    // read !item.title.isEmpty()
                    itemTitleIsNotEmpty = !itemTitleIsEmpty;

                    // read !item.isRead
                    itemIsRead1 = !itemIsRead;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.bindDateDiff(this.dateText, itemDate);
            AppExtensionsKt.setUserIcon(this.icon, itemIcon);
            // mboundView1 takes the inverse of isRead, so an unread item passes true and a read
            // one passes false.
            AppExtensionsKt.setVisibleGone(this.mboundView1, itemIsRead1);
            // The title view is given the notification body, and the subtitle view is given the
            // notification title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemTitle);
            AppExtensionsKt.setVisibleGone(this.subtitle, itemTitleIsNotEmpty);
        }
        // 0x5 means listener or full rebind; setting only the listener (bit 0x1) runs this block
        // and skips the item block above.
        if ((dirtyFlags & 0x5L) != 0) {

            AppExtensionsKt.setOnSafeClickListener(this.mboundView0, clickListener);
        }
    }
}
