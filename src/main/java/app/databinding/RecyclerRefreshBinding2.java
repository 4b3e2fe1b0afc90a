/*
 * Abstract binding holding a container FrameLayout, a SpacingRecyclerView and a
 * SwipeRefreshLayout. The fields are final and are assigned in the constructor even though they
 * are declared after it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {

  /**
   * The views are resolved by the concrete subclass and passed in here.
   */
  public RecyclerRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SpacingRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final SpacingRecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
}
