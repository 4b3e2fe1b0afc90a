/*
 * Binds a clickable icon inside a colored frame. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Bit 0x1 is selection, 0x2 the click listener, 0x4 the icon,
 * 0x8 the background color, and 0x10 means rebind everything. The frame's visibility is false only
 * when selection is explicitly false, because a null selection counts as true.
 */
package app.ui.binding3;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class IconBackgroundBinding extends ClickableIconBinding {

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView iconImage;

    // state
    public long mDirtyFlags = -1L;

    public IconBackgroundBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a two-slot array: slot 0 is the root
        // frame and slot 1 the icon image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IconBackgroundBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // initialize members
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers left on the views. Tagging root with this
        // binding lets the library find the binding again from the view.
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues a first pass with bit 0x10, so every view is set even before any setter runs.
        invalidateAll();
    }

    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // The number is the same variable id that setVariable accepts. Observers of that property
        // are notified before the rebind is queued.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.iconDrawable = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selectedState = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and reset in one locked step, so a setter called while this pass
        // runs marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selectedState;
        View.OnClickListener clickListener = this.clickListener;
        Drawable iconDrawable = this.iconDrawable;
        int backgroundColor = this.backgroundColor;

        boolean selectedIsNull = false;
        boolean selectedOrDefault = false;

        // Mask 0x11 means selection changed or a full rebind. Example: a null selection makes
        // selectedIsNull true and selectedOrDefault true. Boolean.FALSE makes selectedOrDefault
        // false, and that false is what setVisibleGone receives below.
        if ((dirtyFlags & 0x11L) != 0) {


            // read selected == null
            selectedIsNull = (selected) == (null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (selectedIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read selected == null ? true : selected
            selectedOrDefault = (selectedIsNull) ? (true) : (selected);
        }


        // Example: after only setBackgroundColor, dirtyFlags is 0x8. That matches 0x18 here but
        // none of the other masks, so only the background is replaced with a new ColorDrawable.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            AppExtensionsKt.setVisibleGone(this.rootLayout, selectedOrDefault);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.iconImage.setImageDrawable(iconDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for any id this layout
     * does not declare. A value of the wrong type throws ClassCastException, and for id 4 a null
     * throws NullPointerException when it is unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setSelected((Boolean) variable);
        } else if (105 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (32 == variableId) {
            setIcon((Drawable) variable);
        } else if (4 == variableId) {
            setBackgroundColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The local field count passed to super is 0, so no observable fields are registered and field
     * changes never trigger a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
