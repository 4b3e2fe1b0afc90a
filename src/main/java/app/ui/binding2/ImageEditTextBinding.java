/*
 * Two-way binds an edit text to the message LiveData of an EditorCallbacks model and wires two
 * clicks to that model. executeBindings reads the message into the edit text and shows the image
 * view only when the message is non-empty, while the textWatcher writes typed text back into the
 * same LiveData. A click on the edit text calls isValid and a click on the image calls dismiss,
 * both routed through ClickListener ids to onItemClick. Bit 0x1 marks a message change, 0x2 a new
 * model and 0x4 the full pass from invalidateAll, which alone installs the listeners and the
 * watcher.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.AppExtensionsKt;
import feature.studio.editor.EditorCallbacks;
import app.ui.listeners.ClickListener;
import jp.co.bravolix.openrecviewapp.R;

public class ImageEditTextBinding extends ImageEditBinding implements ClickListener.ClickCallback {

    public final View.OnClickListener clickListener;
    public final View.OnClickListener imageClickListener;
    public final ConstraintLayout container;
    public long dirtyFlags = -1L;

    public ImageEditTextBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    /**
     * Constructor
     *
     * @param component [DataBindingComponent]
     * @param root      [View]
     * @param mapper    The BindingMapper
     */
    private ImageEditTextBinding(
            DataBindingComponent component, View root, Object[] mapper) {

        // One observable slot is reserved, used for the message LiveData at index 0.
        super(component, root, 1, (AppCompatEditText) mapper[1], (ImageView) mapper[2]);
        container = (ConstraintLayout) mapper[0];
        container.setTag(null);
        editText.setTag(null);
        imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll so they exist when the first 0x4 pass
        // installs them.
        clickListener = new ClickListener(this, ID_CLICK);
        imageClickListener = new ClickListener(this, ID_IMAGE_CLICK);
        invalidateAll();
    }

    private static final int ID_CLICK = 1;
    private static final int ID_IMAGE_CLICK = 2;

    /**
     * Bind View Model
     */
    @Override
    public void setViewModel(EditorCallbacks model) {
        this.viewModel = model;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 0x00000002L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        EditorCallbacks model;
        switch (id) {
            case ID_CLICK: {
                model = viewModel;
                if (model != null) {
                    model.isValid();
                }
                break;
            }
            case ID_IMAGE_CLICK: {
                model = viewModel;
                if (model != null) {
                    model.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String message = null;
        boolean visibility = false;
        EditorCallbacks model = viewModel;
        LiveData<String> messageLiveData = null;

        // polls covers every bit, so any change re-reads the message; pays is only the 0x4 pass,
        // so the listeners and the watcher are installed once rather than on each message change.
        long polls = flags & 0x00000007L;
        long pays = flags & 0x00000004L;

        if (polls != 0) {
            if (model != null) {
                messageLiveData = model.getMessage();
            }
            // Moves observation to the current model's LiveData; with a null model, null is
            // registered and the old LiveData is no longer observed.
            updateLiveDataRegistration(0, messageLiveData);
            if (messageLiveData != null) {
                message = messageLiveData.getValue();
            }
            // Example: a null or empty message gives length 0 and hides the image view; "abc"
            // gives 3 and shows it.
            visibility = (message != null ? message.length() : 0) > 0;
        }
        if (polls != 0) {
            // The adapter skips the call when the text already matches, so text written back by
            // the watcher does not loop back into the edit text.
            TextViewBindingAdapter.setText(editText, message);
            AppExtensionsKt.setVisibleGone(imageView, visibility);
        }
        if (pays != 0) {
            AppExtensionsKt.setOnSafeClickListener(editText, clickListener);
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, textWatcher);
            AppExtensionsKt.setOnSafeClickListener(imageView, imageClickListener);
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
                // Slot 0 is the message LiveData registered in executeBindings.
                return onChangeViewModelMessage(
                        (MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * View Model + Message
     */
    private boolean onChangeViewModelMessage(
            MutableLiveData<String> message, int fieldId) {
        // Field id 0 means the whole LiveData value changed; returning true lets the framework
        // schedule a rebind with bit 0x1 set.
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
            setViewModel((EditorCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Text Changed Listener
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(editText);
            final EditorCallbacks model = viewModel;

            if (model != null) {
                // Message
                MutableLiveData<String> message = model.getMessage();
                if (message != null) {
                    message.setValue(text);
                }
            }
        }
    };
}
