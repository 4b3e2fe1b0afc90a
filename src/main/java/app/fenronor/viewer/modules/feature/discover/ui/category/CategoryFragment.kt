/*
 * Shows the category feed in a grid below the top toolbar. The view models and services are lazy
 * delegates built from provider objects and initialised without locking, so they are expected to
 * be first read on the main thread. The binding is held only from onCreateView to onDestroyView,
 * so later code reaches it through null checks. Feed items go to a feed controller and errors to
 * the message view model.
 */
package app.fenronor.viewer.modules.feature.discover.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.base.ActionHandler
import app.base.BaseFragment
import app.base.scrollToTop
import app.databinding.CategoryTabBindingBase
import app.di.viewmodels.CategoryTabViewModelProvider
import app.di.viewmodels.ComponentBindingProvider
import app.di.viewmodels.ComponentServiceProvider
import app.di.viewmodels.FragmentServiceViewModelProvider
import app.di.viewmodels.TopViewModelProvider
import app.di.viewmodels.ViewModelStoreOwnerProvider
import app.discover.movies.setupGrid
import app.ui.binding.setupToolbar
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.feed.FeedController

/**
 * Category tab of the top screen: the category feed under the top toolbar, refreshed by pulling
 * down. The top and message view models are shared with the activity, the category view model
 * belongs to this fragment.
 */
class CategoryFragment : BaseFragment(), ActionHandler {

    private val topViewModel by lazy(LazyThreadSafetyMode.NONE,
            TopViewModelProvider(this, null, null, ViewModelStoreOwnerProvider(0, this), null))
    private val messageViewModel by lazy(LazyThreadSafetyMode.NONE,
            FragmentServiceViewModelProvider(this, null, null, ViewModelStoreOwnerProvider(1, this), null))
    private val viewModel by lazy(LazyThreadSafetyMode.NONE,
            CategoryTabViewModelProvider(this, null, null, ViewModelStoreOwnerProvider(2, this), null))
    private val feedNavigator by lazy(LazyThreadSafetyMode.NONE, ComponentServiceProvider(this, null, null))
    private val analytics by lazy(LazyThreadSafetyMode.NONE, ComponentBindingProvider(this, null, null))

    private var binding: CategoryTabBindingBase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CategoryTabBindingBase>(inflater, R.layout.fragment_category_tab, container, false)
        this.binding = binding
        // Gives the layout's LiveData bindings the view's lifecycle, so they update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val controller = FeedController(resources, feedNavigator.FeedActions(requireActivity(), viewModel))
        binding.recyclerView.setupGrid(feedSpanCount(), controller)
        topViewModel.setupToolbar(viewLifecycleOwner, binding.toolbar)
        // The feed is watched only while the view is started.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = viewModel.pager.start()
            override fun onStop(owner: LifecycleOwner) = viewModel.pager.stop()
        })
        viewModel.feedItems.observe(viewLifecycleOwner, Observer { controller.setData(it) })
        // A null error posts nothing; each non-null one is handed to the message view model once
        // per emission.
        viewModel.errors.observe(viewLifecycleOwner, Observer { error ->
            error?.let { messageViewModel.postError(it) }
        })
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to the tab is tracked again.
        analytics.trackActivity(requireActivity(), "top_category", null)
    }

    /**
     * Brings the feed back to its top with the app bar expanded.
     */
    override fun onRetry() {
        // Does nothing when the view is gone, since binding is then null.
        binding?.let {
            it.appBar.setExpanded(true, true)
            it.recyclerView.scrollToTop()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding the destroyed view until the next
        // onCreateView.
        binding = null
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
     * Euclid's algorithm, e.g. gcd(6, 4) → gcd(4, 2) → gcd(2, 0) = 2; feedSpanCount divides before
     * multiplying, so counts 6 and 4 reduce to 6 / 2 * 4 = 12, and a further 3 gives 12 / gcd(12,
     * 3) * 3 = 12. tailrec turns the recursion into a loop.
     */
    private tailrec fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
}
