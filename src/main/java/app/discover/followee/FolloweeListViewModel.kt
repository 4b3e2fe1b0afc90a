/*
 * Backs a followee list screen by merging followee paging data with the membership list into
 * followeeListState, whose exception also drives errorEvent. Full reloads go through fetch, which
 * resets forceRefreshManager and then awaits both the followee refresh and the membership reload.
 * refresh, handleChangeSortType and handleSwitchFollow each launch in viewModelScope, setting a
 * LiveData flag or posting an event around their suspend calls. init attaches the followee source
 * to viewModelScope before the first fetch is launched.
 */
package app.discover.followee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.support.util.LiveEvent
import app.base.PremiumStateProvider
import app.base.awaitBoth
import app.base.combineLatestPair
import app.base.toSingleLiveEvent
import app.channel.model.Channel
import app.channel.model.FolloweeDetail
import app.channel.model.FolloweeSort
import app.data.favorite.FavoriteSource
import app.data.favorite.FavoriteStore
import app.data.search.ItemLoader
import app.domain.resource.Result2
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.launch

class FolloweeListViewModel(
    followeeListWatchUseCase: FavoriteSource,
    channelFollowUseCase: FavoriteStore,
    myMembershipListWatchUseCase: ItemLoader
) : ViewModel(), PremiumStateProvider<FolloweeSort> {
    private val followeeWatch = followeeListWatchUseCase

    private val channelFollow = channelFollowUseCase

    private val membershipWatch = myMembershipListWatchUseCase

    // Merges the followee paging state with the latest membership list
    val followeeListState = combineLatestPair(
        membershipWatch.data,
        followeeWatch.data.asLiveData()
    ).map { (memberships, followees) ->
        followees.combine(memberships) { t1, t2 ->
            MembershipAndFollowee(t2, t1)
        }
    }

    /**
     * Returned by getMembershipStatus; refresh sets it true before fetch and false after fetch
     * returns.
     */
    val refreshingState = MutableLiveData(false)

    /**
     * The callback resets the manager first, then reloads followees and membership items
     * together. The lambda reads forceRefreshManager only when it is invoked, after the property
     * has been assigned.
     */
    val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        viewModelScope.launch {
            forceRefreshManager.reset()
            awaitBoth(
                { followeeWatch.refresh() },
                { membershipWatch.refreshItems() }
            )
        }
    } }

    val followAction = LiveEvent<Channel>()

    val unfollowConfirmation = LiveEvent<Boolean>()

    /**
     * Besides exceptions from the merged state, confirmUnfollow and handleSwitchFollow post
     * follow-call failures here with postValue.
     */
    val errorEvent = followeeListState.map { it.exception }.toSingleLiveEvent()

    val followeeSummary = followeeWatch.secondary.asLiveData()

    val loadingState = MutableLiveData(false)

    override fun getMembershipStatus(): LiveData<Boolean> {
        return refreshingState
    }

    /**
     * Reports loadingState, which is true only while handleChangeSortType waits on the sort
     * update.
     */
    override fun getPremiumState(): LiveData<Boolean> = loadingState

    init {
        // Runs synchronously before the launch below, so the source has its scope before fetch
        // first refreshes it.
        followeeListWatchUseCase.attach(viewModelScope)
        viewModelScope.launch { fetch() }
    }

    override fun refresh() {
        viewModelScope.launch {
            refreshingState.value = true
            fetch()
            refreshingState.value = false
        }
    }

    suspend fun fetch() {
        // Reset comes before the reload, so the manager starts clean for the new data.
        forceRefreshManager.reset()

        awaitBoth(
            {
                followeeWatch.refresh()
            },
            {
                membershipWatch.refreshItems()
            }
        )
    }

    /**
     * Retry from the error row: the followee page that failed, and the memberships again.
     */
    suspend fun followeeRetry() {
        // Unlike fetch, this retries the followee source instead of refreshing it and leaves
        // forceRefreshManager untouched.
        awaitBoth({ followeeWatch.retry() }, { membershipWatch.refreshItems() })
    }

    fun loadMore() {
        viewModelScope.launch {
            followeeWatch.loadMore()
        }
    }

    fun confirmUnfollow(channel: Channel) {
        viewModelScope.launch {
            val result = channelFollow.add(channel)
            // Only a failure is reported; a success emits nothing from this method.
            if (result is Result2.Failure) {
                errorEvent.postValue(result.exception)
            }
        }
    }

    fun handleChangeSortType(sortType: FolloweeSort) {
        viewModelScope.launch {
            // The flag is cleared only after update returns, so observers see true for the whole
            // sort change.
            loadingState.value = true
            followeeWatch.update(sortType)
            loadingState.value = false
        }
    }

    fun handleSwitchFollow(switchRequest: FolloweeDetail) {
        viewModelScope.launch {
            // Already followed: ask the UI to confirm the unfollow instead of calling the API
            if (switchRequest.isFollow) {
                followAction.value = switchRequest.channel
                return@launch
            }

            // Reached only when isFollow is false, so no confirmation is shown before the call.
            val result = channelFollow.update(switchRequest.channel)
            if (result is Result2.Failure) {
                errorEvent.postValue(result.exception)
            }
        }
    }
}
