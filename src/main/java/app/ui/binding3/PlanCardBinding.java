/*
 * Abstract binding for a plan card that holds its icon, title, subtitle and price views. It also
 * holds the selection flag, the quality option and the click listener that concrete subclasses
 * bind to them.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.player.option.PlayerOptionViewData;

public abstract class PlanCardBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    /**
     * Boxed, so it stays null until a value is set.
     */
    public Boolean selected;
    public PlayerOptionViewData.QualityOption.Quality viewModel;
    public View.OnClickListener clickListener;

    public PlanCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.icon = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.priceView = textView3;
    }
}
