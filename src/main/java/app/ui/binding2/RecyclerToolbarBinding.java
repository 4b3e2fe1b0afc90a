/*
 * Abstract data-binding holder for a screen made of a settings toolbar, a swipe-to-refresh
 * container, an Epoxy recycler view and an included image-edit layout binding. It exposes a
 * GameSettingViewModel variable. The constructor hands the root view and observable count to
 * ViewDataBinding and stores the given views unchanged.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.studio.uploadnew.game.GameSettingViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public GameSettingViewModel viewModel;
    public final EpoxyRecyclerView recyclerView;
    public final ImageEditBinding imageEditLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SettingToolbar toolbar;

    public RecyclerToolbarBinding(Object obj, View view, int i, EpoxyRecyclerView epoxyRecyclerView, ImageEditBinding imageEditBinding, SwipeRefreshLayout swipeRefreshLayout, SettingToolbar settingToolbar) {
        super(obj, view, i);
        this.recyclerView = epoxyRecyclerView;
        this.imageEditLayout = imageEditBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = settingToolbar;
    }

    /**
     * The concrete binding must assign the viewModel field itself; nothing here writes it.
     */
    public abstract void setViewModel(GameSettingViewModel viewModel);
}
