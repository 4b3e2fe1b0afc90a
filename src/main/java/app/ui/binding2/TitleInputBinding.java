/*
 * Two-way binds an edit text to the description LiveData of an EditorContract model.
 * executeBindings copies the current description into the edit text, and the textWatcher,
 * installed once on the full pass, writes each edit back into that LiveData. Bit 0x1 marks a
 * description change, 0x2 a new model and 0x4 the full pass from invalidateAll; onFieldChange
 * turns a LiveData update into bit 0x1.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.viewmodel.EditorContract;

import com.facebook.R;

public class TitleInputBinding extends EditTextBinding2 {

    public final ConstraintLayout container;
    public long dirtyFlags = -1L;

    public TitleInputBinding(DataBindingComponent component, View root) {
        // viewIdMap puts the title view in slot 2, which is passed to the superclass as its label;
        // slot 1 is the edit text and slot 0 the container.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    /**
     * Constructor
     *
     * @param component [DataBindingComponent]
     * @param root      [View]
     * @param mapper    The BindingMapper
     */
    private TitleInputBinding(
            DataBindingComponent component, View root, Object[] mapper) {

        // One observable slot is reserved, used for the description LiveData at index 0.
        super(component, root, 1, (AppCompatEditText) mapper[1], (TextView) mapper[2]);
        editText.setTag(null);
        container = (ConstraintLayout) mapper[0];
        container.setTag(null);

        // The tag id comes from the app package's R class, named in full because the imported R is
        // a different class.
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bind View Model
     */
    @Override
    public void setViewModel(EditorContract model) {
        this.viewModel = model;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 0x00000002L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String description = null;
        EditorContract model = viewModel;

        LiveData<String> descriptionLiveData = null;
        // polls covers every bit, so any change re-reads the description; pays is only the 0x4
        // pass, so the watcher is attached once and not again on each edit.
        long polls = flags & 0x00000007L; // view models
        long pays = flags & 0x00000004L; // callbacks

        if (polls != 0) {
            if (model != null) {
                descriptionLiveData = model.getDescription();
            }
            // Moves observation to the current model's description; with a null model, null is
            // registered and the previous LiveData is no longer observed.
            updateLiveDataRegistration(0, descriptionLiveData);
            if (descriptionLiveData != null) {
                description = descriptionLiveData.getValue();
            }
        }
        if (polls != 0) {
            // The adapter skips the call when the text already matches, which keeps the watcher's
            // write-back from looping into the edit text.
            TextViewBindingAdapter.setText(editText, description);
        }
        if (pays != 0) {
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, textWatcher);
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
            case 0:
                // Slot 0 is the description LiveData registered in executeBindings.
                return onChangeViewModelDescription(
                        (MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * View Model + Description
     */
    private boolean onChangeViewModelDescription(
            MutableLiveData<String> description, int fieldId) {
        // Field id 0 means the whole value changed; returning true lets the framework schedule a
        // rebind with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x00000001L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((EditorContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Text Watcher for Description
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(editText);
            final EditorContract model = viewModel;
            if (model != null) {
                MutableLiveData<String> description = model.getDescription();
                // With no model or a null LiveData, the typed text is not stored anywhere.
                if (description != null) {
                    description.setValue(text);
                }
            }
        }
    };

    /* View ID のマッピング */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps the title view id to slot 2 of the three mapBindings slots.
        viewIdMap.put(R.id.title, 2);
    }
}
