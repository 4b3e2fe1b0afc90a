/*
 * Binds a bottom-sheet menu whose scrollable content layout includes eight child bindings: five
 * check items, two dividers and one label item. Setting the text variable, or calling
 * invalidateAll, records dirty bits under the object lock and requests a rebind. executeBindings
 * then takes and clears those bits, sets the fixed menu titles and the toolbar title from text,
 * and runs each included binding in turn. Changes in the six observed children come back through
 * onFieldChange, and the lifecycle owner, invalidation and pending checks are forwarded to every
 * included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding4.EmptyBinding;
import app.ui.binding4.TwoLineBinding;
import jp.co.bravolix.openrecviewapp.R;

public class BottomSheetMenuBinding extends HeaderBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // There are ten bound slots. Slot 1, the content layout, hosts the eight included layouts
        // at slots 2 through 9 in the listed order. The name, slot and resource arrays must stay
        // the same length and stay aligned.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[]{"layout_bottom_sheet_check_item", "layout_bottom_sheet_check_item", "model_divider", "layout_bottom_sheet_check_item", "layout_bottom_sheet_check_item", "layout_bottom_sheet_check_item", "model_divider", "layout_label_menu_item"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.layout_bottom_sheet_check_item, R.layout.layout_bottom_sheet_check_item, R.layout.model_divider, R.layout.layout_bottom_sheet_check_item, R.layout.layout_bottom_sheet_check_item, R.layout.layout_bottom_sheet_check_item, R.layout.model_divider, R.layout.layout_label_menu_item});
    }

    /**
     * Bits 0x1 to 0x20 mark a change in one of the six observed included bindings, 0x40 marks a
     * new text, and 0x80 marks a full refresh. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll replaces the value with 0x80.
     */
    public long dirtyFlags = -1;
    public final LinearLayout contentLayout;
    public final EmptyBinding topDivider;
    public final EmptyBinding bottomDivider;
    public final NestedScrollView scrollView;

    public BottomSheetMenuBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the ten slot objects, which the private
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, null));
    }

    private BottomSheetMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six included bindings go to the base class as observed local fields (count 6). A cast
        // throws ClassCastException if the layout in a slot ever changes type.
        super(bindingComponent, root, 6, (ActionItemBaseBinding) bindings[5],
                (ActionItemBaseBinding) bindings[7],
                (TwoLineBinding) bindings[9],
                (ActionItemBaseBinding) bindings[3],
                (ActionItemBaseBinding) bindings[2],
                (ActionItemBaseBinding) bindings[6]);
        // Registering each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.loadingView);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.topDivider = (EmptyBinding) bindings[4];
        setContainedBinding(this.topDivider);
        this.bottomDivider = (EmptyBinding) bindings[8];
        setContainedBinding(this.bottomDivider);
        setContainedBinding(this.errorView);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.emptyView);
        setContainedBinding(this.retryView);
        setContainedBinding(this.contentView);
        // Tagging the root lets DataBindingUtil.getBinding find this instance from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind. Every included field must already
        // be assigned here, because invalidateAll calls into each of them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter that runs during the bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final java.lang.String viewModelText = this.text;
        // The six fixed labels are resource strings, so they are set only on a full refresh
        // (0x80), not when only the text changes.
        if ((dirtyFlags & 0x80) != 0) {
            this.loadingView.setTitle(getRoot().getResources().getString(R.string.today));
            this.errorView.setTitle(getRoot().getResources().getString(R.string.this_month));
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.select_past_period));
            this.emptyView.setTitle(getRoot().getResources().getString(R.string.show_all));
            this.retryView.setTitle(getRoot().getResources().getString(R.string.show_per_channel));
            this.contentView.setTitle(getRoot().getResources().getString(R.string.this_week));
        }
        // 0xc0 covers both the text bit and the full-refresh bit. For example, flags 0x40 skip the
        // block above but enter this one, so the toolbar title follows each setText call.
        if ((dirtyFlags & 0xc0) != 0) {
            this.toolbar.setTitle(viewModelText);
        }

        // Children are bound after this binding has pushed its titles into them, so their own
        // executeBindings see the new values.
        executeBindingsOn(this.retryView);

        executeBindingsOn(this.emptyView);

        executeBindingsOn(this.topDivider);

        executeBindingsOn(this.loadingView);

        executeBindingsOn(this.contentView);

        executeBindingsOn(this.errorView);

        executeBindingsOn(this.bottomDivider);

        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or if any included binding still has its
        // own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (retryView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (topDivider.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (bottomDivider.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops the child and text bits. The text still reaches
            // the toolbar, because the 0xc0 test also fires on 0x80.
            dirtyFlags = 0x80;
        }
        retryView.invalidateAll();
        emptyView.invalidateAll();
        topDivider.invalidateAll();
        loadingView.invalidateAll();
        contentView.invalidateAll();
        errorView.invalidateAll();
        bottomDivider.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for any change of the included binding
        switch (localFieldId) {
            // Each case maps one base-class local field index to one bit, from 0x1 to 0x20.
            // Returning true makes the framework request a rebind, and the bit keeps
            // hasPendingBindings true until executeBindings clears it. Any other field id is
            // ignored.
            case 0 : {
                final ActionItemBaseBinding changedItem = (ActionItemBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                final ActionItemBaseBinding changedItem = (ActionItemBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                final ActionItemBaseBinding changedItem = (ActionItemBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                final ActionItemBaseBinding changedItem = (ActionItemBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4 : {
                final TwoLineBinding changedItem = (TwoLineBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5 : {
                final ActionItemBaseBinding changedItem = (ActionItemBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to every included binding so LiveData observed inside them follows the same
        // lifecycle.
        retryView.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        topDivider.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        bottomDivider.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is handled, through setText. Any other id returns false so the
        // caller knows it was not taken.
        if (36 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(java.lang.String text) {
        // The text is stored before bit 0x40 is set, so the next executeBindings reads the new
        // value. notifyPropertyChanged(36) lets observers of this binding react.
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

}
