/*
 * Shows a feed from a StreamSource to the UI as LiveData, starting and stopping the source with a
 * lifecycle and refreshing it on user actions. The source is attached to viewModelScope with
 * FeedScope.TOP when the object is built. Errors come from each emitted item's exception and are
 * delivered once through toSingleLiveEvent. The loading flag is true only while refresh() waits
 * for the source, and it is also returned as the membership status.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.browse

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.data.stream.StreamSource
import app.feed.FeedScope
import app.base.ForceLogoutView
import app.base.toSingleLiveEvent

import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager

import kotlinx.coroutines.launch

class BrowseViewModel(
    val feedWatchUseCase: StreamSource,
) : ViewModel(),
    ForceLogoutView {

    val feedItems = feedWatchUseCase.data.asLiveData()

    val errors = feedItems.map { it.exception }.toSingleLiveEvent()

    val loading = MutableLiveData<Boolean>()

    val forceRefreshManager = ForceRefreshManager(
        forceRefreshTrigger = { viewModelScope.launch { feedWatchUseCase.refresh() } },
    )

    /**
     * [0.0 to 1.0] indicates scroll progress
     */
    val scrollProgress = MutableLiveData<Float>(0f)
    /**
     * Stays true until progress reaches 1.0: 0.99 gives true and 1.0 gives false, and observers
     * are notified only when that result changes.
     */
    val hasMore = scrollProgress.map { 1.0 > it }.distinctUntilChanged()

    /**
     * Takes effect only once an owner adds it to a lifecycle; onStart then starts the source and
     * onStop stops it.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            feedWatchUseCase.start()
        }

        override fun onStop(owner: LifecycleOwner) {
            feedWatchUseCase.stop()
        }
    }

    override fun getMembershipStatus(): LiveData<Boolean>
        = loading

    init {
        feedWatchUseCase.attach(
            viewModelScope,
            FeedScope.TOP,
        )
        forceRefreshManager.reset()
    }

    override fun refresh() {
        viewModelScope.launch {
            // Set before the suspending refresh and cleared after it, so the flag covers the whole
            // call.
            loading.value = true
            forceRefreshManager.reset()
            feedWatchUseCase.refresh()
            loading.value = false
        }
    }

    /**
     * Same reset and refresh as refresh(), but the loading flag is left untouched.
     */
    override fun retry() {
        viewModelScope.launch {
            forceRefreshManager.reset()
            feedWatchUseCase.refresh()
        }
    }

    /**
     * Calls the source's retry, not its refresh, and does not reset the refresh manager.
     */
    override fun onDismiss() {
        viewModelScope.launch {
            feedWatchUseCase.retry()
        }
    }
}
