/*
 * Abstract base for a switch row. It holds the text, checkedListener and checked variables
 * together with the container and switchWrapper FrameLayouts given to the constructor. The three
 * setters are left to subclasses such as SwitchRowBinding, which set a dirty bit and request a
 * rebind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {
        public String text;
        public CompoundButton.OnCheckedChangeListener checkedListener;
        public Boolean checked;
    public final FrameLayout container;
    public final FrameLayout switchWrapper;

    public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , FrameLayout switchWrapper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.switchWrapper = switchWrapper;
    }

        public abstract void setText(@Nullable String text);

        public abstract void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener);

        public abstract void setChecked(@Nullable Boolean checked);

}
