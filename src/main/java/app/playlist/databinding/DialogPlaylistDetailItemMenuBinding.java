/*
 * Data binding for the playlist item menu that turns two nullable flags into the visibility of
 * three text rows. Setters store a flag, set its dirty bit and request a rebind. executeBindings
 * takes and clears the dirty bits under the lock, then applies all three visibilities when any bit
 * is set. The constructor ends with invalidateAll, so the first pass always runs, with unset flags
 * read as false.
 */
package app.playlist.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Binding of the per-item menu of a playlist (dialog_playlist_detail_item_menu). primaryFlag says
 * the item's content is gone, secondaryFlag that the playlist is the user's own. label (add to
 * another playlist) needs the content, value (remove) needs an own playlist, status (use as the
 * playlist's thumbnail) needs both. Bits 1 and 2 mark the two flags changed, 4 a full rebind.
 */
public class DialogPlaylistDetailItemMenuBinding extends ViewDataBinding {

    /**
     * Maps each child id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, which the constructor reads separately.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.value, 2);
        sViewsWithIds.put(R.id.status, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView status;

    @Nullable
    public Boolean mPrimaryFlag;

    @Nullable
    public Boolean mSecondaryFlag;

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x4 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public DialogPlaylistDetailItemMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogPlaylistDetailItemMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.value = (TextView) bindings[2];
        this.status = (TextView) bindings[3];
        // Stores this binding on the root view so that data binding's lookup from the view finds
        // it.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first executeBindings sets all three visibilities.
        invalidateAll();
    }

    @NonNull
    public static DialogPlaylistDetailItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPlaylistDetailItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated with no parent and is not attached.
        return ViewDataBinding.<DialogPlaylistDetailItemMenuBinding>inflateInternal(inflater,
                R.layout.dialog_playlist_detail_item_menu, null, false, component);
    }

    @Nullable
    public Boolean getPrimaryFlag() {
        return mPrimaryFlag;
    }

    public void setPrimaryFlag(@Nullable Boolean primaryFlag) {
        // Only the dirty bits are changed under the lock. executeBindings reads the field when it
        // runs, so if the flag is set twice before a rebind, the later value is applied.
        this.mPrimaryFlag = primaryFlag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Boolean getSecondaryFlag() {
        return mSecondaryFlag;
    }

    public void setSecondaryFlag(@Nullable Boolean secondaryFlag) {
        this.mSecondaryFlag = secondaryFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone is enough: executeBindings treats any
            // set bit the same way.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction and after any setter, until executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returning false reports that no variable was accepted, whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The flags are set through their setters only.
        return false;
    }

    /**
     * The super call registers 0 local fields, so no observable field is tracked and no change is
     * handled here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared inside one lock, so a setter that runs after this
            // point sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null flag counts as false.
        boolean contentGone = ViewDataBinding.safeUnbox(mPrimaryFlag);
        boolean ownPlaylist = ViewDataBinding.safeUnbox(mSecondaryFlag);
        // The mask covers all three bits, so any single flag change refreshes all three rows. For
        // example, setSecondaryFlag(true) with a null primary flag shows label, value and status.
        if ((dirtyFlags & 0x7L) != 0) {
            AppExtensionsKt.setVisibleGone(label, !contentGone);
            AppExtensionsKt.setVisibleGone(value, ownPlaylist);
            // Status needs both conditions. With primary true and secondary true, label and status
            // are gone and only value stays visible.
            AppExtensionsKt.setVisibleGone(status, ownPlaylist && !contentGone);
        }
    }
}
