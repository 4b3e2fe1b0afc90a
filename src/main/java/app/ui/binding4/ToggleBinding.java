/*
 * Abstract base for a toggle row. It holds the row layout and title label, plus a nullable enabled
 * flag and a start time that subclasses bind through the two abstract setters.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    public final ConstraintLayout layout;

    public final TextView title;

    public Boolean enabled;

    public Long startTime;

    public ToggleBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.title = textView;
        this.layout = constraintLayout;
    }

    public abstract void setEnabled(Boolean bool);

    public abstract void setStartTime(Long l);

}
