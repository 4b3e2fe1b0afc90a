/*
 * Abstract base holding one text view and its text variable.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding
{
    public String text;
    public final TextView textView;
    
    public TitleTextBinding(final Object o, final View view, final int n, final TextView textView) {
        super(o, view, n);
        this.textView = textView;
    }
}
