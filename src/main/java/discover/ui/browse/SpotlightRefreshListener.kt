/*
 * On swipe-to-refresh, refreshes the browse view model first. Then, only if the child spotlight
 * fragment is currently found under its id, it launches HandleRefreshAction in that child view
 * model's scope, so the coroutine is cancelled with that view model.
 */
package discover.ui.browse

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.safeFindFragmentById
import app.discover.spotlight.HandleRefreshAction
import app.discover.spotlight.SpotlightFragment
import kotlinx.coroutines.launch

class SpotlightRefreshListener(private val fragment: BrowseFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refresh()
        val viewModel = (fragment.childFragmentManager.safeFindFragmentById<SpotlightFragment>(BrowseFragment.SPOTLIGHT_FRAGMENT_ID))?.viewModel
        if (viewModel != null) {
            viewModel.viewModelScope.launch { HandleRefreshAction(viewModel) }
        }
    }
}
