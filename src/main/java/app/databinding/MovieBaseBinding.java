/*
 * Abstract base that declares the bindable Channel and click listener. Subclasses such as
 * NotifyItemBinding assign them in setVariable and read them when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;

public abstract class MovieBaseBinding extends ViewDataBinding
{
    @Bindable
    public Channel movie;
    
    @Bindable
    public View.OnClickListener clickListener;
    
    public MovieBaseBinding(final Object o, final View view, final int n, final ImageView imageView) {
        super(o, view, n);
    }
}
