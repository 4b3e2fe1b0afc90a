/*
 * Turns a swipe-to-refresh gesture into a refresh of the channel page type on the shared view
 * model.
 */
package app.search.channel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ChannelRefreshListener(
        private val fragment: ChannelSearchResultFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refresh(ChannelSearchResultFragment.pageType)
    }
}
