/*
 * Binds a row from a label, a hint, a Boolean selected state and a click listener to a
 * LinearLayout container, a title TextView and a subtitle TextView. Each typed setter stores its
 * value, sets one dirty bit, notifies its property id and schedules a rebind; setVariable only
 * routes ids to those setters. executeBindings clears the bits and updates only what changed: the
 * label goes to the title, the hint and listener go to the subtitle, and selected controls the
 * container's visibility.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageRowBinding extends FilterItemBinding  {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Starts fully set. 0x10 is the full-rebind bit, and every mask in executeBindings includes
     * it.
     */
    public long dirtyFlags = -1L;
    public MessageRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private MessageRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no cases and
        // changes arrive only through the setters.
        super(bindingComponent, root, 0
            );
        // Index 0 is the container (the root), 1 the title and 2 the subtitle, filling the 3 slots
        // passed to mapBindings.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Each setter pairs one bit with one id: 0x8 and 86 for the listener, 0x1 and 149 for the
        // label, 0x2 and 154 for the hint, 0x4 and 156 for selected.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (149 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else if (154 == variableId) {
                setHint((java.lang.String) variable);
            }
            else if (156 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else if (86 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                // An unknown id changes nothing and returns false.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String hint = mHint;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean selected = mSelected;
        boolean selectedIsNull = false;
        boolean containerVisible = false;

        // 0x14 covers a selected change or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
                    selectedIsNull = selected == null;
                    if ((dirtyFlags & 0x14L) != 0) {
                        if (selectedIsNull) {
                            dirtyFlags = dirtyFlags | 0x40L;
                        }
                        else {
                            dirtyFlags = dirtyFlags | 0x20L;
                        }
                    }
        }
        // For example, FALSE gives containerVisible false and the container is hidden through
        // setVisibleGone, while TRUE keeps it shown.
        if ((dirtyFlags & 0x14L) != 0) {
            // a missing selected value counts as visible
            containerVisible = selectedIsNull ? true : selected.booleanValue();
        }

        if ((dirtyFlags & 0x14L) != 0) {
                app.base.AppExtensionsKt.setVisibleGone(this.container, (containerVisible));
        }
        // 0x11 covers a label change or a full rebind. A hint-only change (0x2) skips this update
        // and the listener update, so only the subtitle text is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
        // The listener is attached to the subtitle view, not to the container or the title.
        if ((dirtyFlags & 0x18L) != 0) {
            this.subtitleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, hint);
        }
    }

    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): hint
        flag 2 (0x4L): selected
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): selected is not null
        flag 6 (0x40L): selected is null
    flag mapping end*/
}
