/*
 * Abstract data-binding base for a swipe-to-refresh list screen. It stores the Epoxy recycler, its
 * refresh layout and a nullable view model, and leaves setViewModel to a subclass such as
 * StampListBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.movie.recommend.MovieRecommendViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Nullable
    public MovieRecommendViewModel viewModel;

    public RecyclerRefreshBinding(Object bindingComponent, View root, int localFieldCount
            , EpoxyRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        // initialize members
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * StampListBinding's version stores the model, sets its dirty bit and schedules a rebind. null
     * is accepted.
     */
    public abstract void setViewModel(@Nullable MovieRecommendViewModel ViewModel);

}
