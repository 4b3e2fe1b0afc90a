/*
 * Abstract base binding for a screen with a toolbar and a swipe-to-refresh layout, backed by an
 * InstreamAdSettingViewModel. Subclasses pass in the views and implement setViewModel().
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import e.a.a.a.a.d.settings.instreamad.InstreamAdSettingViewModel;

public abstract class ToolbarRefreshBinding extends ViewDataBinding {

    // Fields
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public InstreamAdSettingViewModel viewModel;

    /**
     * id goes to ViewDataBinding as the number of LiveData slots the subclass registers.
     */
    public ToolbarRefreshBinding(Object component, View root, int id, ImageView imageView, TextView textView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(component, root, id);
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * AdSettingBinding's implementation assigns viewModel, marks dirty bit 5 and requests a
     * rebind.
     */
    public abstract void setViewModel(InstreamAdSettingViewModel viewModel);
}
