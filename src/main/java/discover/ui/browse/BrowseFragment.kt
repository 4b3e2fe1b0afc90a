/*
 * Inflates the browse layout and wires its feed grid, app bar, insets and pull-to-refresh to
 * listeners that hold this fragment, then adds the spotlight child once. Feed items flow from the
 * browse view model into a FeedController built for each view, and feed errors go to the message
 * view model. onDestroyView takes off everything onViewCreated wired before it drops the binding,
 * so the fragment can outlive its view.
 */
package discover.ui.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.base.ActionHandler
import app.base.BaseFragment
import app.base.scrollToTop
import app.databinding.BrowseBinding
import app.discover.movies.setupGrid
import app.discover.spotlight.SpotlightFragment
import app.ui.binding.setupToolbar
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.feed.FeedController

/**
 * Browse tab of the top screen: the spotlight carousel in a collapsing app bar above the top feed.
 * The view models come from the providers beside this class: the top and message view models are
 * shared with the activity, the browse view model belongs to this fragment.
 */
class BrowseFragment : BaseFragment(), ActionHandler {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these may be read from one thread only,
     * as the lifecycle callbacks are; the number given to each StoreOwnerProvider is passed as it
     * stands.
     */
    private val topViewModel by lazy(LazyThreadSafetyMode.NONE, TopViewModelProvider(this, StoreOwnerProvider(0, this)))
    private val messageViewModel by lazy(LazyThreadSafetyMode.NONE, ErrorHandlerProvider(this, StoreOwnerProvider(1, this)))
    val viewModel by lazy(LazyThreadSafetyMode.NONE, BrowseViewModelProvider(this, StoreOwnerProvider(2, this)))
    private val feedNavigator by lazy(LazyThreadSafetyMode.NONE, AccountServiceProvider(this))
    private val analytics by lazy(LazyThreadSafetyMode.NONE, ContentRepositoryProvider(this))

    /**
     * Null while the fragment has no view.
     */
    var safeBinding: BrowseBinding? = null
        private set

    val binding: BrowseBinding
        get() = safeBinding ?: throw IllegalStateException("View has been destroyed")

    /**
     * Kept as a field because removeOnOffsetChangedListener needs the same instance that was
     * added.
     */
    private val appBarOffsetListener = AppBarOffsetListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<BrowseBinding>(inflater, R.layout.fragment_browse, container, false)
        safeBinding = binding
        // The layout's LiveData bindings follow the view's lifecycle rather than the fragment's,
        // so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built anew for each view and held only by the grid and the feed observer below, and both
        // of those end with the view.
        val controller = FeedController(resources, feedNavigator.FeedActions(requireActivity(), viewModel))
        with(binding) {
            // The grid's total span count must be a multiple of every cell type's column count;
            // feedSpanCount supplies such a count.
            recyclerView.setupGrid(feedSpanCount(), controller)
            appBar.addOnOffsetChangedListener(appBarOffsetListener)
            collapsingToolbar.setOnApplyWindowInsetsListener(WindowInsetsListener(this@BrowseFragment))
            refreshLayout.setOnRefreshListener(SpotlightRefreshListener(this@BrowseFragment))
            topViewModel.setupToolbar(viewLifecycleOwner, toolbar)
        }
        // The spotlight child is restored by the fragment manager after recreation.
        if (savedInstanceState == null) {
            // commit runs asynchronously, and replace removes any fragment already in the
            // container.
            childFragmentManager.commit {
                replace(SPOTLIGHT_FRAGMENT_ID, SpotlightFragment())
            }
        }
        // The feed is watched only while the view is started.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.lifecycleObserver)
        // Both observers are tied to viewLifecycleOwner, so a recreated view does not stack a
        // second observer on top of the old one.
        viewModel.feedItems.observe(viewLifecycleOwner, Observer { controller.setData(it) })
        // Null errors are skipped.
        viewModel.errors.observe(viewLifecycleOwner, Observer { error ->
            error?.let { messageViewModel.postError(it) }
        })
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first, under the screen name top_browse with a null
        // third argument.
        analytics.trackActivity(requireActivity(), "top_browse", null)
    }

    /**
     * Brings the feed back to its top with the app bar expanded.
     */
    override fun onRetry() {
        // Does nothing when there is no view; the app bar starts its animated expansion before the
        // list is scrolled.
        safeBinding?.let {
            it.appBar.setExpanded(true, true)
            it.recyclerView.scrollToTop()
        }
    }

    override fun onDestroyView() {
        // Each listener here refers to this fragment, so they are detached before the binding is
        // dropped; the insets listener is replaced by a no-op rather than by null.
        safeBinding?.let {
            it.appBar.removeOnOffsetChangedListener(appBarOffsetListener)
            it.collapsingToolbar.setOnApplyWindowInsetsListener(NoOpWindowInsetsListener)
            it.refreshLayout.setOnRefreshListener(null)
        }
        // From here until the next onCreateView, binding throws.
        safeBinding = null
        super.onDestroyView()
    }

    /**
     * The feed mixes movie, game, channel and capture grids, so the total span count is the least
     * common multiple of their column counts; each cell then takes its share of the row.
     */
    private fun feedSpanCount(): Int =
            listOf(R.integer.movie_cell_grid_num, R.integer.game_cell_grid_num,
                    R.integer.channel_cell_grid_num, R.integer.capture_row_grid_num)
                    .map { resources.getInteger(it) }
                    .reduce { a, b -> a / gcd(a, b) * b }

    /**
     * Euclid's algorithm, tail-recursive so it runs as a loop: gcd(6, 4) → gcd(4, 2) → gcd(2, 0) =
     * 2. feedSpanCount uses it as a / gcd(a, b) * b, dividing first to keep the product small; for
     * column counts 2, 3, 1 and 4 the fold gives 6, then 6, then 12.
     */
    private tailrec fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)

    companion object {
        /**
         * Container of the spotlight child fragment in fragment_browse.
         */
        val SPOTLIGHT_FRAGMENT_ID = R.id.spotlightContainer
    }
}
