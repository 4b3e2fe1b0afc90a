package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.EditorContract;

public abstract class EditTextBinding2 extends ViewDataBinding {

    public final AppCompatEditText editText;

    /**
     * Set by subclasses from setViewModel; it may be null, and the bindings then show no text.
     */
    public EditorContract viewModel;

    /**
     * Constructor
     *
     * @param component  [DataBindingComponent]
     * @param root       [View]
     * @param localCount The number of fields to hold
     * @param editText      The [AppCompatEditText]
     * @param label      The [TextView]
     */
    public EditTextBinding2(
            Object component, View root, int localCount,
            AppCompatEditText editText, TextView label) {

        // The label view is accepted but not stored here; only the edit text is kept as a field.
        super(component, root, localCount);
        this.editText = editText;
    }

    public abstract void setViewModel(EditorContract model);
}
