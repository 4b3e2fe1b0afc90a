/*
 * Declares the title and subtitle text views plus a PollDetail countdown and a click handler for
 * timer rows. The constructor stores the two views; a subclass's setVariable assigns the
 * variables.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.poll.PollDetail;

public abstract class TimerBaseBinding extends ViewDataBinding {

    // variables
    public PollDetail countdown;
    public View.OnClickListener clickHandler;
    // views
    public final TextView title;
    public final TextView subtitle;

    public TimerBaseBinding(Object bindingComponent, View fh, int localFieldCount, TextView title, TextView subtitle) {
        super(bindingComponent, fh, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }
}
