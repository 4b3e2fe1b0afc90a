/*
 * Abstract base that holds the text and clickListener variables, which IconTextBinding stores in
 * setVariable and applies in executeBindings.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {
        public String text;
        public View.OnClickListener clickListener;

    public IconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
