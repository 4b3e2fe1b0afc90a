/*
 * Binds a continuous-play row: a spinner whose entries come from a string-array resource, a
 * switch, and a label showing a playlist title. setVariable stores each value in a base-class
 * field, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose bits are set. Bit 0x20 marks a full
 * refresh; invalidateAll sets it, and every mask in executeBindings includes it.
 */
package app.playlist.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.mobile.viewer.main.core.ui.widget.TextSpinnerAdapter;
import app.playlist2.PlaylistSummary;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

public class ContinuousPlayBinding extends ContinuousPlayBindingBase {
    /**
     * Maps the two ids that carry no binding expression to slots 4 and 5 of the six-slot array
     * that mapBindings fills; slots 0 to 3 hold the bound views.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor replaces this with 0x20 through invalidateAll
     * before any binding pass. Bits: 0x1 switch listener, 0x2 selected index, 0x4 content, 0x8
     * spinner listener, 0x10 showAll, 0x20 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_INDICES.put(R.id.border, 4);
        VIEW_INDICES.put(R.id.label_continuous_play, 5);
    }

    public ContinuousPlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, VIEW_INDICES));
    }

    private ContinuousPlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (TextView) bindings[5], (TextSpinner) bindings[3], (SwitchCompat) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The bound views' tags are only needed for the lookup in mapBindings, so they are cleared
        // once the references are taken.
        rootLayout.setTag(null);
        spinner.setTag(null);
        continuousSwitch.setTag(null);
        labelText.setTag(null);
        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setVariable call that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CompoundButton.OnCheckedChangeListener checkedChangeListener = this.checkedChangeListener;
        Integer selectedIndex = this.selectedIndex;
        PlaylistSummary content = this.content;
        TextSpinner.SelectionListener spinnerListener = this.spinnerListener;
        Boolean showAll = this.showAll;
        // Each mask pairs one variable bit with 0x20. For example, after setVariable(77, 2) the
        // flags are 0x2, so only indexFlags is nonzero and only setSelection(2) runs.
        long listenerFlags = 0x21L & dirtyFlags;
        long indexFlags = 0x22L & dirtyFlags;
        long contentFlags = 0x24L & dirtyFlags;
        // title stays null when content is null, which clears the label.
        String title = contentFlags != 0L && content != null ? content.getTitle() : null;
        int index = 0;
        long spinnerListenerFlags = 0x28L & dirtyFlags;
        long showAllFlags = 0x30L & dirtyFlags;
        // A null showAll unboxes to false, leaving the switch unchecked.
        boolean value2 = showAllFlags != 0L ? ViewDataBinding.safeUnbox(showAll) : false;
        if (spinnerListenerFlags != 0L) {
            TextSpinner spinner = this.spinner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinner, "view");
            spinner.setListener(spinnerListener);
        }
        if (indexFlags != 0L) {
            TextSpinner spinner = this.spinner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinner, "view");
            // A null index leaves the spinner's current selection as it is.
            if (selectedIndex != null) {
                selectedIndex.intValue();
                spinner.setSelection(selectedIndex);
            }
        }
        // Runs only on a full refresh (construction or invalidateAll). It builds the item list
        // from R.array.playlist_show_all, dropping null entries and treating a missing array as
        // empty.
        if ((dirtyFlags & 0x20L) != 0L) {
            TextSpinner spinner = this.spinner;
            String[] stringArray = spinner.getResources().getStringArray(R.array.playlist_show_all);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinner, "view");
            if (stringArray == null) {
                stringArray = new String[0];
            }
            ArrayList<String> list = new ArrayList<>();
            int length = stringArray.length;
            for (; index < length; index++) {
                String entry = stringArray[index];
                if (entry != null) {
                    list.add(entry);
                }
            }
            SpinnerAdapter adapter = spinner.getAdapter();
            TextSpinnerAdapter spinnerAdapter = adapter instanceof TextSpinnerAdapter ? (TextSpinnerAdapter) adapter : null;
            // An existing TextSpinnerAdapter is refilled only when its items differ from the new
            // list, so an unchanged list does not reset it. Any other adapter, or no adapter, is
            // replaced by a new TextSpinnerAdapter in Normal style.
            if (spinnerAdapter != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
                if (!kotlin.jvm.internal.Intrinsics.areEqual(spinnerAdapter.items, list)) {
                    spinnerAdapter.clear();
                    spinnerAdapter.addAll(list);
                    spinnerAdapter.notifyDataSetChanged();
                }
            } else {
                Context context = spinner.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
                TextSpinner.SpinnerStyle style = TextSpinner.SpinnerStyle.Normal;
                spinner.setAdapter(new TextSpinnerAdapter(context, list, style));
            }
        }
        if (showAllFlags != 0L) {
            // The checked state is applied before the listener is attached, so on the first pass
            // setting the initial state does not reach the new listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(continuousSwitch, value2);
        }
        if (listenerFlags != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(continuousSwitch, checkedChangeListener, null);
        }
        if (contentFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the full-refresh bit 0x20, still awaits a pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 103, 77, 143, 104 and 56 select the switch listener, selected index, content,
        // spinner listener and showAll. An unknown id returns false and changes nothing.
        if (103 == variableId) {
            checkedChangeListener = (CompoundButton.OnCheckedChangeListener) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(103);
            requestRebind();
        } else if (77 == variableId) {
            selectedIndex = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(77);
            requestRebind();
        } else if (143 == variableId) {
            content = (PlaylistSummary) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(143);
            requestRebind();
        } else if (104 == variableId) {
            spinnerListener = (TextSpinner.SelectionListener) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(104);
            requestRebind();
        } else {
            if (56 != variableId) {
                return false;
            }
            showAll = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable field is ever registered
        // and there is no change to handle.
        return false;
    }
}
