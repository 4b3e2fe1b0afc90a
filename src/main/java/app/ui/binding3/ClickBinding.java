/*
 * Abstract binding base that stores only a click listener and a StampDetail item for a subclass's
 * layout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.state.StampDetail;

public abstract class ClickBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public StampDetail item;
    
    
    public ClickBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
