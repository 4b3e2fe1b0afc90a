/*
 * Abstract binding base that declares setters for a click handler, an enabled state and a title,
 * with public fields for the matching values.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionStateBinding extends ViewDataBinding {
    public ActionStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickHandler(View.OnClickListener clickable);

    public abstract void setEnabledState(Boolean state);

    public abstract void setTitle(String title);

    public Boolean flag;
    public View.OnClickListener clickListener;
    public String title;
}
