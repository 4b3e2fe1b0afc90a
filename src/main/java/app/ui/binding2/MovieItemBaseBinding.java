/*
 * Abstract data-binding base that holds a creation date and a click listener for subclasses to set
 * through its abstract setters; only the first three constructor arguments reach ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.Date;

public abstract class MovieItemBaseBinding extends ViewDataBinding {
    public Date createdAt;
    public View.OnClickListener clickListener;

    public MovieItemBaseBinding(Object obj, View view, int i2, TextView textView) {
        super(obj, view, i2);
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setCreatedAt(Date date);
}
