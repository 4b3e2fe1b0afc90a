/*
 * Declares the icon and text views and the Channel and click-handler variables shared by
 * icon-with-label item bindings. The constructor stores only the two views; a subclass's
 * setVariable assigns the variables.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    // variables
    public Channel member;
    public View.OnClickListener clickHandler;
    // views
    public final ImageView icon;
    public final TextView text;

    public IconTextBaseBinding(Object bindingComponent, View fh, int localFieldCount, ImageView icon, TextView text) {
        super(bindingComponent, fh, localFieldCount);
        this.icon = icon;
        this.text = text;
    }
}
