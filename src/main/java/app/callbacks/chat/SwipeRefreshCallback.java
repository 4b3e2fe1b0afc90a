/*
 * On pull-to-refresh it stops the spinner at once and then resets the owner's ranking through
 * YellTickerView.resetRanking.
 */
package app.callbacks.chat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final YellTickerView owner;

    public SwipeRefreshCallback(YellTickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.swipeRefresh.setRefreshing(false);
        YellTickerView.resetRanking(owner);
    }
}
