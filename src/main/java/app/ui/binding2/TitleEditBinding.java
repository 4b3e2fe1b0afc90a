/*
 * Binds a title editor to an EditorContract view model in both directions. executeBindings copies
 * the title LiveData into the edit text, puts a length/maximum counter into the label, and shows
 * or hides the message text from the enabled LiveData. titleAttrChanged writes each text edit back
 * into the title LiveData. Pending work lives in dirtyFlags: setViewModel, invalidateAll and the
 * two LiveData callbacks each set a bit, and executeBindings takes and clears the whole set before
 * choosing which views to refresh. The bits are 1 for a title change, 2 for an enabled change, 4
 * for a replaced view model and 8 for a full refresh.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.R;

import app.base.AppExtensionsKt;
import app.ui.viewmodel.EditorContract;

public class TitleEditBinding extends EditTextBinding {
    /**
     * Maps views that carry no binding tag to their slot in the bindings array; only the title
     * view, slot 4, is found by id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Inverse-binding callback attached to editText as its text watcher during a full-refresh
     * pass; it is what makes the title two-way.
     */
    public androidx.databinding.InverseBindingListener titleAttrChanged;
    /**
     * Pending work bits; after construction they are read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.title, 4);
    }

    public TitleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into a 5-slot array: slot 0 the root layout, 1 the
        // message text, 2 the edit text, and 3 and 4 the two text views handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, VIEWS_WITH_IDS));
    }

    private TitleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes: local ids 0 (title) and 1
        // (enabled), matching onFieldChange.
        super(bindingComponent, view, 2, (AppCompatEditText) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.titleAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text as a String; with no view model or no title LiveData, the
                // edit is not stored anywhere.
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TitleEditBinding.this.editText);
                EditorContract contract = TitleEditBinding.this.viewModel;
                if (contract != null) {
                    androidx.lifecycle.MutableLiveData<String> titleData = contract.getTitle();
                    if (titleData != null) {
                        // Setting the value fires onFieldChange for id 0 and a rebind; the
                        // adapter's setText leaves the field alone when the text already matches,
                        // so the edit does not loop.
                        titleData.setValue(text);
                    }
                }
            }
        };
        // Starts with all bits set, so the first executeBindings() binds everything.
        this.dirtyFlags = -1;
        // Clears the binding markers that mapBindings used to locate these views.
        this.editText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.messageText = textView;
        textView.setTag(null);
        this.label.setTag(null);
        // Registers this binding on its root view so it can later be looked up from that view.
        view.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        // Replaces the all-ones start value with bit 8 alone and schedules the first pass; bit 8
        // is in every mask, so everything still binds.
        invalidateAll();
    }

    @Override
    public void setViewModel(EditorContract contract) {
        this.viewModel = contract;
        synchronized (this) {
            // Bit 4 re-reads both LiveData values (masks 13 and 14) but does not redo the one-time
            // edit-text setup kept under bit 8.
            this.dirtyFlags |= 4;
        }
        // 155 is the generated id of the viewModel variable, the same id setVariable accepts.
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        String title;
        String countString;
        Boolean visible;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditorContract contract = this.viewModel;
        if ((dirty & 15) != 0) {
            // Mask 13 is title (1), view model (4) and full refresh (8). Example: title "abc" with
            // a maximum of 40 formats count_text_length with 3 and 40; with no view model both
            // numbers are 0 and the title is null.
            if ((dirty & 13) != 0) {
                int maxLength;
                LiveData titleData;
                if (contract != null) {
                    maxLength = contract.getTitleMaxLength();
                    titleData = contract.getTitle();
                } else {
                    maxLength = 0;
                    titleData = null;
                }
                // Re-points the id-0 observer at the current title LiveData; passing null drops
                // the old observation.
                updateLiveDataRegistration(0, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
                int length = title != null ? title.length() : 0;
                countString = this.label.getResources().getString(jp.co.bravolix.openrecviewapp.R.string.count_text_length, Integer.valueOf(length), Integer.valueOf(maxLength));
            } else {
                countString = null;
                title = null;
            }
            // Mask 14 is enabled (2), view model (4) and full refresh (8).
            if ((dirty & 14) != 0) {
                LiveData<Boolean> enabledData = contract != null ? contract.getEnabled() : null;
                updateLiveDataRegistration(1, enabledData);
                if (enabledData != null) {
                    visible = enabledData.getValue();
                } else {
                    visible = null;
                }
            } else {
                visible = null;
            }
        } else {
            visible = null;
            countString = null;
            title = null;
        }
        // Both views update together, because the counter is derived from the same title read.
        if ((dirty & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, countString);
        }
        // Only on a full refresh: lets the edit text wrap onto unlimited lines instead of
        // scrolling sideways, and attaches the two-way listener.
        if ((dirty & 8) != 0) {
            EditText editText = this.editText;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$this$enabledSingleMultiline");
            editText.setMaxLines(Integer.MAX_VALUE);
            editText.setHorizontallyScrolling(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.titleAttrChanged);
        }
        if ((dirty & 14) != 0) {
            // Driven by the enabled LiveData value, which is null when there is no view model or
            // no LiveData.
            AppExtensionsKt.setVisible(this.messageText, visible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including one set during a running pass, waits for the next
            // executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 8 alone already satisfies every mask in
            // executeBindings.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // Local id 0 is the title LiveData and 1 is the enabled LiveData, as registered in
            // executeBindings; any other id is ignored.
            return onChangeTitle((androidx.lifecycle.MutableLiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeEnabled((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object value) {
        // Only variable id 155 (viewModel) belongs to this layout; returning false tells the
        // caller the variable was not set.
        if (155 != i) {
            return false;
        }
        setViewModel((EditorContract) value);
        return true;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> titleData, int i) {
        // A non-zero field id is not a whole-value change and is ignored; otherwise bit 1
        // refreshes the title text and counter and leaves visibility alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEnabled(LiveData<Boolean> liveData, int i) {
        // Same rule as onChangeTitle, but it sets bit 2, so only the mask-14 work (the message
        // visibility) reruns.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
