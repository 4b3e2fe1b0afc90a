/*
 * Passes each swipe-to-refresh gesture from a SwipeRefreshLayout on to an IndexSelectListener,
 * reporting index 1 on every refresh.
 */
package app.mobile.client.viewer.feature.main.ui.tab;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * スワイプ更新をコールバックに伝える
 */
public final class SwipeRefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Callback that receives an index when a refresh occurs.
   */
  public interface IndexSelectListener {
    void onIndexSelected(int index);
  }

  public final IndexSelectListener callback;

  public SwipeRefreshForwarder(
    @NonNull IndexSelectListener callback,
    int index
  ) {
    this.callback = callback;
  }

  @Override
  public void onRefresh() {
    callback.onIndexSelected(1);
  }
}
