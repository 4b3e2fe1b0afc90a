/*
 * Binds a click listener and a creation date onto an item layout. Each setter stores its value,
 * sets one dirty bit and requests a rebind, and executeBindings later pushes only the flagged
 * parts into the views: the listener onto the container, and the date, formatted by calcDiff, into
 * publishedAtView. Bit 0x1 marks the listener, 0x2 the date, and 0x4, set by invalidateAll, forces
 * both; every read and write of the flags is synchronized on the binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

/**
 * DataBinding class for a clickable item with a published date.
 */
@SuppressWarnings({"Duplicates", "UnnecessaryLocalVariable"})
public class DateTimeBinding extends MovieItemBaseBinding {

    public final ConstraintLayout container;
    public final TextView publishedAtView;
    // Starts as -1 with all bits set; the constructor's invalidateAll then replaces it with just
    // 0x4.
    public long dirtyFlags = -1L;

    public DateTimeBinding(DataBindingComponent component, View root) {
        // mapBindings fills three slots, and viewIdMap puts the date_time view in slot 2, which is
        // handed to the superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    /**
     * Constructor
     *
     * @param component [DataBindingComponent]
     * @param root      [View]
     * @param mapper    The BindingMapper
     */
    private DateTimeBinding(
            DataBindingComponent component, View root, Object[] mapper) {

        super(component, root, 0, (TextView) mapper[2]);
        container = (ConstraintLayout) mapper[0];
        container.setTag(null);
        publishedAtView = (TextView) mapper[1];
        publishedAtView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x4 so the first pass binds both the listener and the date text.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 0x00000001L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setCreatedAt(Date date) {
        this.createdAt = date;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 0x00000002L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        Date date = this.createdAt;

        // Each mask joins one setter bit with the 0x4 bit. Example: after setCreatedAt alone flags
        // is 0x2, so 0x2 & 0x5 is 0 and the listener is left alone, while 0x2 & 0x6 is 2 and the
        // text is rebuilt.
        long polls = flags & 0x00000005L;
        long pays = flags & 0x00000006L;

        if (polls != 0) {
            AppExtensionsKt.setOnSafeClickListener(container, listener);
        }
        if (pays != 0) {
            publishedAtView.setText(AppExtensionsKt.calcDiff(date));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x00000004L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The superclass was given zero observable fields, so a field change never
                // triggers a rebind here.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 86:
                setClickListener((View.OnClickListener) variable);
                break;
            case 128:
                setCreatedAt((Date) variable);
                break;
            default:
                // Unknown variable ids return false so the caller can tell this layout does not
                // take that variable.
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * View ID のマッピング
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.date_time, 2);
    }
}
