/*
 * Abstract data-binding base for a playlist save form. It keeps the form's button, rows, icon,
 * list and title as final fields, and the PlaylistManageViewModel as the variable its subclass
 * binds.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.feature.playlist.manage.PlaylistManageViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TextButtonView;

public abstract class SaveFormBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final TextButtonView button;
    public final ConstraintLayout container;
    public final LinearLayout leftRow;
    public final LinearLayout rightRow;
    public final ImageView icon;
    public final EpoxyRecyclerView recyclerView;
    public final TextView titleView;
    // variable
    public PlaylistManageViewModel viewModel;

    /**
     * Views arrive in a fixed positional order from the concrete binding, so the order, not the
     * field names, decides which view each field holds; headerTitle becomes titleView and
     * createButton becomes button.
     */
    public SaveFormBinding(Object component, View rootView, int localFieldCount,
                           FrameLayout frameLayout, TextButtonView createButton, ConstraintLayout container, LinearLayout leftRow,
                           TextView customText, LinearLayout rightRow, ImageView icon, EpoxyRecyclerView recyclerView,
                           TextView headerTitle) {
        super(component, rootView, localFieldCount);
        this.frameLayout = frameLayout;
        this.button = createButton;
        this.container = container;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.titleView = headerTitle;
    }

    public abstract void setViewModel(PlaylistManageViewModel viewModel);
}
