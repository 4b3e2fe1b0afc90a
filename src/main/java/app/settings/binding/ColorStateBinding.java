/*
 * Abstract binding base with five nullable Integer fields for size, count, level and position;
 * writing them directly does not schedule a rebind.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ColorStateBinding extends ViewDataBinding {

    public Integer count;
    public Integer height;
    public Integer level;
    public Integer position;
    public Integer width;

    public ColorStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
