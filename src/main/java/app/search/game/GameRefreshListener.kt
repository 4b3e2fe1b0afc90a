/*
 * Turns a swipe-to-refresh gesture into a refresh of the game page type on the page's result view
 * model.
 */
package app.search.game

import app.discover.model.PageType
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class GameRefreshListener(
        private val fragment: SearchResultPage
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.resultViewModel.refresh(PageType.GamePage)
    }
}
