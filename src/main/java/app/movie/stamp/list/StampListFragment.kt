/*
 * Shows a stamp group as a grid and turns taps into actions. The movie id and group from the
 * arguments go once to StampListViewModel, whose items feed StampListController. Its events come
 * back here: messages open a dialog, selections are tracked and passed to the nearest
 * StampSelectorViewModelOwner, and errors go to the shared MessageViewModel.
 */
package app.movie.stamp.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.channel.state.Stamp
import app.channel.state.StampDetail
import app.channel.state.StampGroup
import app.channel.state.StampDetail.StampStatus
import app.nav.FragmentRouter
import app.nav.NavigatorActions
import app.ui.binding3.TextRecyclerBindingBase
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.list.StampListController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StampListFragment : BaseDataBindingFragment<TextRecyclerBindingBase>() {

    companion object {
        const val ZERO_INDEX = 0
    }

    private val layoutId = R.layout.fragment_stamp_list

    /**
     * Falls back to an empty id when the argument is missing.
     */
    private val movieId by lazy { arguments?.getString("movie_id") ?: "" }
    /**
     * The arguments must carry a StampGroup under this key, or the cast fails on first access,
     * which happens in onViewCreated.
     */
    private val stampGroup by lazy { arguments?.getSerializable("stamp_group") as StampGroup }

    val viewModel: StampListViewModel by viewModel()
    private val errorNavigator: MessageViewModel by sharedViewModel()
    val purchaseHelper: NavigatorActions by inject()
    val detailNavigator: FragmentRouter by inject()
    val presenter: AnalyticsTracker by inject()

    private val controller = StampListController(object : StampListController.Listener {
        override fun onStampSelected(item: StampDetail) {
            // Only available stamps are selected; subscription and tier gaps show a message
            // instead, and any other status is ignored.
            when (item.status) {
                StampStatus.Available -> viewModel.stampSelectEvent.send(item.stamp)
                StampStatus.RequireSubs -> viewModel.messageEvent.send(R.string.stamp_required_subs)
                StampStatus.RequireMoreTier -> viewModel.messageEvent.send(R.string.stamp_required_more_tier)
                else -> Unit
            }
        }

        // The controller's start callback reloads the stamps through retry.
        override fun start() {
            viewModel.retry()
        }
    })

    override val layoutResId: Int
        get() = layoutId

    override fun bindContent(binding: TextRecyclerBindingBase, savedInstanceState: Bundle?) {
        binding.setItemModel(viewModel)

        // The same span count sizes both the controller's item spans and the grid columns, so the
        // two stay in step.
        val spanCount = resources.getInteger(R.integer.moviewatch_item_span_count)
        controller.setSpanCount(spanCount)

        binding.recyclerView.apply {
            adapter = controller.adapter
            setGridColumns(spanCount, controller.spanSizeLookup)
        }

        binding.titleView.let { it.setOnClickListener(RetryClickListener(it, this)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs only once per view model, so recreating the view does not reload the list.
        viewModel.setup(movieId, stampGroup)

        viewModel.items.observe(viewLifecycleOwner, Observer {
            controller.setData(it)
        })

        // Each message shows a dialog whose detail button hands off to DetailClickListener.
        viewModel.messageEvent.observe(viewLifecycleOwner, "stamp_list_fragment", {
            AlertDialog.Builder(requireContext())
                    .setMessage(it)
                    .setPositiveButton(R.string.detail, DetailClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show()
        })

        viewModel.stampSelectEvent.observe(viewLifecycleOwner, "stamp_list_fragment", {
            // Tracks the current chapter, if there is one, before the stamp is delivered.
            viewModel.sharedViewModel.getCurrentChapter()?.let {
                presenter.trackMovieFavorite(it)
            }

            // The parent fragment wins if it is an owner; the context is tried only when it is
            // not, and the stamp is dropped if neither is an owner.
            parentFragment?.let {
                it as? StampSelectorViewModelOwner
            }?.run {
                onStampSelected(it)
            } ?: context?.let {
                it as? StampSelectorViewModelOwner
            }?.run {
                onStampSelected(it)
            }
        })

        // Errors go to the shared MessageViewModel instead of being shown here.
        viewModel.errorEvent.observe(viewLifecycleOwner, "stamp_list_fragment", {
            errorNavigator.postError(it)
        })
    }

    interface StampSelectorViewModelOwner {
        fun onStampSelected(stamp: Stamp)
    }
}
