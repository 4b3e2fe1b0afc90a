/*
 * Turns the banner and account sources, a sync flag and the cast manager into LiveData for the
 * home activity. It also holds a tab selection, a conflated channel of follow sections and a
 * one-shot exit flag. As a lifecycle observer, its onStart refreshes the cast flag and, only when
 * periodicRefreshCheck.isEnabled() is false, reloads the account info and calls clearAll on the
 * sync controller. When the same check is true at construction, an exit request is set for the
 * activity to consume.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.top

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.banner.BannerActions
import app.data.banner.BannerSource
import app.data.repository.SyncController2
import app.discover.follow.FollowSection
import app.domain.Enabled
import app.domain.contract.DataSource2
import app.poll.history2.Message2 as NavigationTarget
import app.top.TopTab
import app.user.MyInfo
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * State of the home screen: the selected bottom tab, the notification badge and the toolbar (the
 * signed-in user's icon, the unread-news mark and whether a cast device is around). Observes the
 * activity's lifecycle: each start reloads the account and the counts while the periodic check
 * allows it.
 */
class TopViewModel(
    private val accountInfoSource: BannerSource,
    private val refreshableAccountInfoSource: BannerActions,
    private val bannerSource: DataSource2,
    private val refreshableBannerSource: SyncController2,
    private val periodicRefreshCheck: Enabled,
    private val videoCastManager: VideoCastManager,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Null until loadInitialTab or showFollowSection sets it.
     */
    val selectedTab = MutableLiveData<TopTab?>()

    /** The notification counts shown on the bottom navigation. */
    val dataSource: DataSource2 get() = bannerSource

    /** Unread notifications, for the badge of the notification tab. */
    val badgeCount: LiveData<Int> = bannerSource.data.map { it.value?.totalCount ?: 0 }

    /** The signed-in user for the toolbar icon. */
    val toolbarInfo: LiveData<MyInfo?> = accountInfoSource.data.asLiveData()

    /** Whether there is unread news, marked on the toolbar. */
    val firstAction: LiveData<Boolean> =
        refreshableBannerSource.observeSyncing().map { it == true }.asLiveData()

    /**
     * Updated only in onStart, so a device that appears while the screen stays started shows no
     * cast item until the next start.
     */
    private val castAvailable = MutableLiveData(false)

    /** Whether a cast device is around, which shows the cast item of the toolbar. */
    val secondAction: LiveData<Boolean> = castAvailable

    /**
     * CONFLATED keeps only the newest section, so sending never waits and a section sent before
     * anyone collects is still delivered; receiveAsFlow hands each section to one collector only.
     */
    private val followSectionChannel = Channel<FollowSection>(Channel.CONFLATED)

    /** A section of the follow tab to show. */
    val followSection: Flow<FollowSection> = followSectionChannel.receiveAsFlow()

    /** Set when the screen is to close; read once by the activity on start. */
    val exitRequested = ExitRequest()

    init {
        // The check the deep-link entry makes before it leaves through ExitRouter; when it holds,
        // the home screen leaves the same way on its first start.
        if (periodicRefreshCheck.isEnabled()) exitRequested.request()
    }

    /**
     * Selects the first tab on a fresh start. A start with a navigation target was handled by the
     * navigator before; the home screen then still opens on the browse tab.
     */
    fun loadInitialTab(message: NavigationTarget?) {
        selectedTab.value = TopTab.BROWSE
    }

    /**
     * Shows the follow tab at the given section.
     */
    fun showFollowSection(section: FollowSection) {
        selectedTab.value = TopTab.FOLLOW
        // The result of trySend is ignored; a conflated channel refuses a value only once it is
        // closed, and nothing here closes it.
        followSectionChannel.trySend(section)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Read again on every start, since cast routes can come and go while the screen is
        // stopped.
        castAvailable.value = videoCastManager.isAnyRouteAvailable
        // The reload below runs only when the check is disabled.
        if (periodicRefreshCheck.isEnabled()) return
        // reload and clearAll run one after the other in a single coroutine, which is cancelled
        // with the view model.
        viewModelScope.launch {
            refreshableAccountInfoSource.reload()
            refreshableBannerSource.clearAll()
        }
    }

    /**
     * A one-time request: consume() answers true once after request().
     */
    class ExitRequest {
        private var requested = false

        fun request() {
            requested = true
        }

        /**
         * Reads and resets in one call: after request, the first consume returns true and the next
         * one returns false.
         */
        fun consume(): Boolean {
            val value = requested
            requested = false
            return value
        }
    }
}
