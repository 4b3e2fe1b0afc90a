/*
 * Binds a two-line row with an icon, using view fields inherited from the superclass. setTitle and
 * setSubtitle each store a value, set a dirty bit and request a rebind. executeBindings snapshots
 * and clears the bits and writes only the text views whose mask matched. Bit 4 is the full-refresh
 * bit and is part of both masks.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import com.facebook.R;

public class IconTextBindingImpl extends TwoLineBinding  {

    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // The icon is found by its id and placed at index 3 of four slots; indexes 0 to 2 hold the
        // root and the two text views.
        idToIndex.put(R.id.icon, 3);
    }

    public long dirtyFlags;

    public IconTextBindingImpl(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idToIndex));
    }

    // The views are looked up once and handed to the superclass by index.
    private IconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1;

        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(final String title) {
        // The setTitle value is kept in the inherited subtitle field, and executeBindings reads it
        // back from there into titleView; setSubtitle mirrors this through the title field into
        // subtitleView.
        this.subtitle = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = this.subtitle;
        String subtitle = this.title;
        boolean booleanVisible = false;
        final long titleFlags = (dirtyFlags & ((long) 5L));
        final long subtitleFlags = (dirtyFlags & ((long) 6L));

        // The title counts as visible only when its mask matched and the value is non-null. For
        // example, setTitle(null) gives flags 1, 1&5 is 1, so the text is set to null and
        // setVisibleGone receives false.
        if ((titleFlags != 0L) && (title != null)) { booleanVisible = true; }

        if (titleFlags != 0L) { androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title); AppExtensionsKt.setVisibleGone(titleView, booleanVisible); }
        // Mask 6 is 2|4, so subtitleView changes only after setSubtitle or a full refresh, and its
        // visibility is never set here.
        if (subtitleFlags != 0L) { androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitle); }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns bit 4 alone, which is inside both masks, so both text views are rewritten
            // on the next pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 85 and 149 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (85 == variableId) { setTitle((String) variable); }
        else if (149 == variableId) { setSubtitle((String) variable); }
        else { return false; }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
