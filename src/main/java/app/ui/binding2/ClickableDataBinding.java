package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * クリック可能なボタン系バインディングの共通
 */
public abstract class ClickableDataBinding extends ViewDataBinding {

    /**
     * Read by subclasses when binding; a null value is unboxed to false by the data binding
     * runtime before use.
     */
    public Boolean enabled;

    public View.OnClickListener clickListener;

    /**
     * Constructor
     *
     * @param component [DataBindingComponent]
     * @param root      [View]
     * @param count     The number of fields to hold
     */
    public ClickableDataBinding(Object component, View root, int count) {
        // The count is the number of observed local fields the base binding tracks for this
        // layout.
        super(component, root, count);
    }
}
