/*
 * Shows a grid of stamps for one movie and passes the chosen stamp to whichever parent fragment or
 * host implements StampSelectedListener. The fragment hands the movie id to StampHistoryViewModel,
 * feeds the view model's stamp list into a StampHistoryController, and returns clicks to the view
 * model as selectedStampEvent. When that event comes back it records analytics and forwards the
 * stamp. Load errors go to the activity-shared MessageViewModel. The stamps observer uses
 * controller, so bindContent must have assigned it first.
 */
package movie.watch.stamp.history

import android.os.Bundle
import android.view.View
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.analytics.AnalyticsTracker
import app.ui.binding4.RecyclerBinding
import app.base.dpToPx
import app.channel.state.Stamp
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.history.StampHistoryController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class StampHistoryFragment : BaseDataBindingFragment<RecyclerBinding>() {

    interface StampSelectedListener {
        fun onStampSelected(stamp: Stamp)
    }

    companion object {
        private const val initialOffset = 0
    }

    private lateinit var controller: StampHistoryController

    private val viewModel by viewModel<StampHistoryViewModel>()

    /**
     * Falls back to an empty string when the argument is missing, and that value is still used as
     * the shared scope id.
     */
    private val movieId: String by lazy {
        arguments?.getString("movie_id") ?: ""
    }

    private val layoutId = R.layout.layout_recyclerview

    override val layoutResId: Int get() = layoutId

    override fun bindContent(binding: RecyclerBinding, savedInstanceState: Bundle?) {

        // Safe to call on every view rebind, because setup only loads the first time for each view
        // model.
        viewModel.setup(movieId)

        controller = StampHistoryController(stampCallback)

        // The span count comes from resources so it can change with configuration. The controller
        // gets the same value so its spanSizeLookup matches the grid.
        val spanCount = resources.getInteger(R.integer.moviewatch_item_span_count)
        controller.setSpanCount(spanCount)
        binding.recyclerView.apply {
            adapter = controller.adapter
            setGridColumns(spanCount, controller.spanSizeLookup)
            val padding6dp = dpToPx(6)
            setPadding(padding6dp, padding6dp, padding6dp, padding6dp)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stampsLiveData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
        // Analytics are recorded only when a current chapter exists. The listener lookup tries
        // parentFragment first and then the host context, and if neither implements the interface
        // the stamp is dropped.
        viewModel.selectedStampEvent.observeWithTag(viewLifecycleOwner, "stamp_history_fragment") { stamp ->
                viewModel.sharedViewModel.getCurrentChapter()?.let { analyticsTracker.trackMovieFavorite(movie = it) }
                (parentFragment as? StampSelectedListener ?: context as? StampSelectedListener)?.onStampSelected(stamp)
            }
        // The error is passed on to the activity-shared message view model for display.
        viewModel.errorEvent.observeWithTag(viewLifecycleOwner, "stamp_history_fragment") { error ->
            messageViewModel.postError(error)
        }
    }

    private val messageViewModel by sharedViewModel<MessageViewModel>()

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Created when the fragment is constructed, so it already exists when bindContent passes it to
     * the controller.
     */
    private val stampCallback = object : StampHistoryController.StampHistoryListener {
        override fun onStampClick(stamp: Stamp) {
            viewModel.selectedStampEvent.postValue(stamp)
        }

        override fun onRetry() {
            viewModel.retry()
        }
    }
}
