/*
 * Hosts the bottom-navigation top screen, swapping five tab fragments in and out of one shared
 * container. Each TabEntry ties a TopTab value to a bottom-nav menu item and a FragmentHolder
 * built with a fragment factory. bindContent hands the activity itself to the nav listeners and
 * observers, and TopViewModel.selectedTab holds the current tab. onCreate picks the starting tab
 * from saved state, from an intent handled by NavigatorActions, or from loadInitialTab, and
 * onSaveInstanceState stores the tab ordinal that this restore reads back.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.top

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.nav.ExitRouter
import app.nav.LifecycleRouter
import app.nav.NavigatorActions
import app.nav.StateRouter
import app.poll.history2.Message2 as NavigationTarget
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.ui.alert.FragmentHolder
import app.databinding.MainBottomNavBinding
import app.feature.playlist.manage.PlaylistDialog
import discover.ui.browse.BrowseFragment
import app.fenronor.viewer.modules.feature.discover.ui.category.CategoryFragment
import app.discover.follow.FollowTabFragment
import app.discover.top.TopTabFragment as NotificationTabFragment
import channel.ranking.ui.TopTabFragment
import app.top.NavigationReselectListener
import app.top.NotificationBadgeObserver
import app.top.SelectTabAction
import app.top.SnackbarObserver
import app.top.TabSelectionObserver
import app.top.TopNavigationListener
import app.top.TopTab
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopActivity : BaseDataBindingActivity<MainBottomNavBinding>(), PlaylistDialog.PlaylistHost {
    companion object {
        /**
         * Reuses base when given, so its extras are kept. The flags clear the existing task, so
         * this activity becomes the root of a new one. A null message is still put under
         * "extra_target" and reads back as null in onCreate.
         */
        fun createIntent(context: Context, message: NavigationTarget? = null, base: Intent? = null): Intent =
                (base ?: Intent()).apply {
                    setClass(context, TopActivity::class.java)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("extra_target", message)
                }
    }

    override val layoutResId: Int = R.layout.activity_top
    val viewModel: TopViewModel by viewModel()
    private val messageViewModel: MessageViewModel by viewModel()

    /**
     * Groups everything one tab needs, so listeners and observers can map between a TopTab, a menu
     * id and its fragment holder.
     */
    class TabEntry<T: Fragment>(
            val tab: TopTab,
            @IdRes val menuItemId: Int,
            val holder: FragmentHolder<T>)

    /**
     * All five holders share R.id.fragmentContainer, so only the tag strings tell their fragments
     * apart.
     */
    private val browseTab = TabEntry(TopTab.BROWSE, R.id.menuItem_bottomNav_browse,
            FragmentHolder(supportFragmentManager, "BROWSE_TAB", R.id.fragmentContainer, { BrowseFragment() }))
    private val categoryTab = TabEntry(TopTab.CATEGORY, R.id.menuItem_bottomNav_category,
            FragmentHolder(supportFragmentManager, "CATEGORY_TAB", R.id.fragmentContainer, { CategoryFragment() }))
    val followTab = TabEntry(TopTab.FOLLOW, R.id.menuItem_bottomNav_follow,
            FragmentHolder(supportFragmentManager, "FOLLOW_TAB", R.id.fragmentContainer, { FollowTabFragment() }))
    private val rankingTab = TabEntry(TopTab.RANKING, R.id.menuItem_bottomNav_ranking,
            FragmentHolder(supportFragmentManager, "RANKING_TAB", R.id.fragmentContainer, { TopTabFragment() }))
    private val notificationTab = TabEntry(TopTab.NOTIFICATION, R.id.menuItem_bottomNav_notification,
            FragmentHolder(supportFragmentManager, "NOTIFICATION_TAB", R.id.fragmentContainer, { NotificationTabFragment() }))

    private val exitRouter: ExitRouter by inject()
    private val navigatorActions: NavigatorActions by inject()
    private val stateRouter: StateRouter by inject()
    private val lifecycleRouter: LifecycleRouter by inject()

    /**
     * currentTabHolder searches this list. The saved index is TopTab.ordinal, not a position in
     * this list.
     */
    val tabHolders = listOf(browseTab, categoryTab, followTab, rankingTab, notificationTab)

    override fun bindContent(binding: MainBottomNavBinding, savedInstanceState: Bundle?) {
        with (binding) {
            lifecycle.addObserver(this@TopActivity.viewModel)
            setViewModel(this@TopActivity.viewModel)
            bottomNav.setOnNavigationItemSelectedListener(TopNavigationListener(this@TopActivity))
            bottomNav.setOnNavigationItemReselectedListener(NavigationReselectListener(this@TopActivity))
            // distinctUntilChanged stops a re-set of the same tab from reaching
            // TabSelectionObserver again.
            this@TopActivity.viewModel.selectedTab.distinctUntilChanged().observe(this@TopActivity, TabSelectionObserver(this@TopActivity))
            this@TopActivity.viewModel.badgeCount.observe(this@TopActivity, NotificationBadgeObserver(this@TopActivity))
            // followSection is a Flow collected in lifecycleScope, so SelectTabAction gets each
            // emission, along with the binding, for as long as the activity lives.
            this@TopActivity.viewModel.followSection.onEach(SelectTabAction(this@TopActivity, this)::invoke).launchIn(lifecycleScope)
            messageViewModel.message.observe(this@TopActivity, SnackbarObserver(this@TopActivity, binding))
        }
    }

    /**
     * Returns null when selectedTab has no value or no entry matches it.
     */
    fun currentTabHolder() = tabHolders.find { it.tab == viewModel.selectedTab.value }

    override fun trackScreenView() {
        // No Op
    }

    /**
     * Posts through messageViewModel, whose message LiveData is shown by the SnackbarObserver set
     * up in bindContent.
     */
    override fun showMessage(text: String) {
        text?.let {
            messageViewModel.postMessage(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Intent handling runs only on first creation. After recreation the intent is not
        // replayed, and the saved tab takes over.
        val intentExecuted: Boolean = if (savedInstanceState == null) {
            navigatorActions.handleIntent(this, intent)
        } else {
            false
        }
        val message: NavigationTarget? = if (savedInstanceState == null) {
            intent.getSerializableExtra("extra_target") as? NavigationTarget
        } else {
            null
        }
        // Only restore an index that maps to an existing tab
        val restoreSelectedTab = savedInstanceState
                ?.getInt("key_selected_tab_index")
                ?.takeIf { it >= 0 && it < TopTab.values().size }
                ?.let { TopTab.values()[it] }
        // Example: a saved -1 fails the range check, so restoreSelectedTab is null. If selectedTab
        // is then still null, loadInitialTab runs with a null message, because both values fall
        // back to false and null when state was saved.
        with(viewModel) {
            restoreSelectedTab?.let {
                selectedTab.value = it
            }
            if (selectedTab.value == null && !intentExecuted) {
                loadInitialTab(message)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes -1 when no tab is selected. onCreate's range check rejects that value.
        outState.putInt("key_selected_tab_index", currentTabHolder()?.tab?.ordinal ?: -1)
    }

    override fun onStart() {
        super.onStart()
        // The exit flag is checked on every start, and when consume() returns true, exitRouter
        // finishes this screen.
        if (viewModel.exitRequested.consume()) {
            exitRouter.finishScreen(this)
        }
    }
}
