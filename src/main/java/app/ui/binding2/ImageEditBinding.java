package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import feature.studio.editor.EditorCallbacks;

public abstract class ImageEditBinding extends ViewDataBinding {

    public final AppCompatEditText editText;

    public final ImageView imageView;

    /**
     * May be null; click handlers and the text watcher check for null before using it.
     */
    public EditorCallbacks viewModel;

    /**
     * Constructor
     *
     * @param component  [DataBindingComponent]
     * @param root       [View]
     * @param localCount The number of fields to hold
     * @param editText      The [EditText]
     * @param imageView  The [ImageView]
     */
    public ImageEditBinding(
            Object component, View root, int localCount,
            AppCompatEditText editText, ImageView imageView) {

        // localCount 1 covers the message LiveData observed at slot 0.
        super(component, root, localCount);
        this.editText = editText;
        this.imageView = imageView;
    }

    public abstract void setViewModel(EditorCallbacks model);
}
