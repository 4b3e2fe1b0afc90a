/*
 * Exposes a StreamSource attached to this view model's scope as LiveData, together with a
 * refreshing flag and a staleness clock. Every reload from the screen restarts the clock through
 * refreshTracker.reset(). When the tracker finds the data stale, it launches
 * categoryTabForceRefreshAction with this view model. All work is launched in viewModelScope, so
 * it is cancelled when the view model is cleared.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.category

import androidx.lifecycle.map
import app.base.ForceLogoutView
import app.base.toSingleLiveEvent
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
) : ViewModel(), ForceLogoutView {

    /** The category feed. */
    val pager: StreamSource get() = videoBloc

    val feedItems = videoBloc.data.asLiveData()

    /** Each failure of the feed, delivered once. */
    val errors = feedItems.map { it.exception }.toSingleLiveEvent()

    private val refreshing = MutableLiveData(false)

    /** True while a pull-to-refresh runs; read by the layout. */
    @JvmField
    val isRefreshing: LiveData<Boolean> = refreshing

    /**
     * Only the first callback is given; the second stays the default no-op.
     */
    val refreshTracker = ForceRefreshManager {
        viewModelScope.launch { categoryTabForceRefreshAction(this@CategoryTabViewModel) }
    }

    init {
        videoBloc.attach(viewModelScope, FeedScope.CATEGORY)
        // Starts the clock at creation, so a start five minutes or more after creation already
        // counts as stale.
        refreshTracker.reset()
    }

    /**
     * getMembershipStatus answers with the same refreshing flag as isRefreshing.
     */
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    /** Loads the feed again from its first page, from the error row. */
    override fun retry() {
        viewModelScope.launch {
            refreshTracker.reset()
            videoBloc.refresh()
        }
    }

    /** The next page of sections, when the loading row comes into view. */
    override fun onDismiss() {
        // Here videoBloc.retry() is the call that asks for the next page.
        viewModelScope.launch { videoBloc.retry() }
    }

    override fun refresh() {
        viewModelScope.launch {
            // reset runs as the reload begins, so the clock measures from the start of the reload
            // rather than from its end.
            refreshing.value = true
            refreshTracker.reset()
            videoBloc.refresh()
            refreshing.value = false
        }
    }
}
