/*
 * Abstract binding base for the point-charge layout. It keeps the views that its subclass updates
 * and declares setViewModel for a YellListViewModel. The subclass supplies the views from its slot
 * array and drives all updates.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.IconButtonBinding;
import app.yell.list.YellListViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class PointChargeBaseBinding extends ViewDataBinding {
    public final IconButtonBinding errorLayout;
    public final ConstraintLayout pointContainer;
    public YellListViewModel viewModel;
    public final ImageView backIcon;
    public final TextView titleView;
    public final TextView chargeView;
    public final TextView pointView;
    public final SpacingRecyclerView recyclerView;

    /**
     * Of the thirteen views passed in, the error binding, point container, icon, title, charge
     * text, point text and recycler are kept. The argument order must match the subclass's casts.
     */
    public PointChargeBaseBinding(Object obj, View view, int i, ImageView imageView, IconButtonBinding iconButtonBinding, FrameLayout frameLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout2, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3, TextView textView3, ConstraintLayout constraintLayout2, FrameLayout frameLayout3, SpacingRecyclerView spacingRecyclerView) {
        super(obj, view, i);
        this.errorLayout = iconButtonBinding;
        this.pointContainer = constraintLayout;
        this.backIcon = imageView2;
        this.titleView = textView;
        this.chargeView = textView2;
        this.pointView = textView3;
        this.recyclerView = spacingRecyclerView;
    }

    /**
     * Implemented by the subclass to store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(YellListViewModel yellListViewModel);
}
