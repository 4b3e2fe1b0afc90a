package app.search.game

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh on the game page reloads only the game page's results.
 */
class GameRefreshListener(
        private val fragment: SearchResultPage
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.resultViewModel.refresh(SearchResultPage.gamePage)
    }
}
