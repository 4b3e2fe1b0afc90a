package jp.co.bravolix.openrecviewapp.feature.discover.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.stream.StreamSource
import app.di.viewmodels.categoryTabForceRefreshAction
import app.feed.FeedScope
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.launch

/**
 * State of the category tab: the category feed, paged in sections, with pull-to-refresh and a
 * forced reload when the tab comes back after its data has grown old.
 */
class CategoryTabViewModel(
    private val videoBloc: StreamSource,
) : ViewModel() {

    /** The category feed. */
    val pager: StreamSource get() = videoBloc

    val feedItems = videoBloc.data.asLiveData()

    private val refreshing = MutableLiveData(false)

    /** True while a pull-to-refresh runs; read by the layout. */
    @JvmField
    val isRefreshing: LiveData<Boolean> = refreshing

    val refreshTracker = ForceRefreshManager {
        viewModelScope.launch { categoryTabForceRefreshAction(this@CategoryTabViewModel) }
    }

    init {
        videoBloc.attach(viewModelScope, FeedScope.CATEGORY)
        refreshTracker.reset()
    }

    fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            refreshTracker.reset()
            videoBloc.refresh()
            refreshing.value = false
        }
    }
}
