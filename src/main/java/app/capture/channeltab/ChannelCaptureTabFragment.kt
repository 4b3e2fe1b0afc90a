/*
 * Shows a channel's captures in a grid list, using the Channel passed in the "channel" argument.
 * bindContent hands that channel to the view model's setup, then wires a
 * ChannelCaptureTabController into the recycler view. onViewCreated feeds the controller every
 * combined uiState and items pair, and sends non-null errors to a MessageViewModel scoped to the
 * activity. Taps come back through the controller's listener, which opens a sort dialog, a share
 * action or another activity, or asks the view model to retry or load more.
 */
package app.capture.channeltab

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.autoClearedReadOnly
import app.base.combineLatestPair
import app.base.scrollToTop
import app.capture.Capture
import app.channel.model.Channel
import app.databinding.RecyclerRefreshBinding
import app.nav.NavigatorActions
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_capture.ChannelCaptureActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_capture_tab.ChannelCaptureTabController
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_captured_capture.DaltaNorCaptureActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChannelCaptureTabFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    @LayoutRes
    override val layoutResId = R.layout.layout_sortable_recyclerview

    /**
     * Scoped to this fragment, so it lives as long as the fragment rather than the activity.
     */
    val viewModel: ChannelCaptureTabViewModel by viewModel(owner = { ViewModelOwner.from(this, this) })

    // Shared with the host activity so errors are shown there
    private val errorHandlerHolder =
        viewModel<MessageViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })

    private val captureViewModelHolder =
        inject<NavigatorActions>()

    /**
     * Callbacks invoked by the controller; start() reloads through retry and stop() asks for the
     * next page through loadMore.
     */
    private val tabListener = object : ChannelCaptureTabController.Listener {
        override fun onConditionSettingClicked() {
            (viewModel.channel as Channel).also { channel ->
                ChannelSortDialog()
                    .apply { arguments = bundleOf("channel" to channel) }
                    .show(childFragmentManager, "tag")
            }
        }

        override fun onCaptureClicked(data: Capture) {
            // Passes only the capture id, with the activity as context, to the injected
            // NavigatorActions.
            captureViewModelHolder.value.openShare(requireActivity(), data.id)
        }

        override fun onCreateLinkClicked() {
            activity?.also { activity ->
                DaltaNorCaptureActivity.startActivity(activity, viewModel.channel as Channel)
            }
        }

        override fun onLatestLinkClicked() {
            activity?.also { activity ->
                viewModel.channel?.also { channel ->
                    ChannelCaptureActivity.startActivity(activity, channel)
                }
            }
        }

        override fun start() {
            viewModel.retry()
        }

        override fun stop() {
            viewModel.loadMore()
        }
    }

    /**
     * Built on first access and reads viewModel.channel with !!, so it must not be touched before
     * setup in bindContent has stored the channel.
     */
    val controller by autoClearedReadOnly {
        ChannelCaptureTabController(resources, viewModel.channel!!.nickname, tabListener)
    }

    override fun bindContent(dataBinding: ViewDataBinding, savedInstanceState: Bundle?) {
        dataBinding as RecyclerRefreshBinding
        dataBinding.viewModel = viewModel
        // Requires a Serializable Channel under "channel"; a missing or differently typed value
        // makes the cast throw.
        val channel: Channel = requireArguments().getSerializable("channel") as Channel
        viewModel.setup(channel)

        // The same column count goes to the controller and to the grid so their span sizes agree.
        val numColumns =
            resources.getInteger(R.integer.capture_row_grid_num)
        controller.setSpanCount(numColumns)

        with(dataBinding.recyclerView) {
            // A new pool for this list, not shared with other recycler views.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            updateItemDecoration(0, this@ChannelCaptureTabFragment.resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt())
            setPaddingTop(0)

            setController(controller)
            setGridColumns(numColumns, controller.spanSizeLookup)
        }
    }

    override fun onRetry() {
        // Reading the binding is skipped once the fragment is detached.
        if (isAdded) {
            (binding as RecyclerRefreshBinding).recyclerView.apply { scrollToTop() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the manager stops observing when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)

        // Each new value from either source re-renders the controller with the latest state and
        // items together.
        viewModel.uiState.combineLatestPair(viewModel.items)
            .observe(viewLifecycleOwner, Observer { (uiState, items) ->
                controller.setData(uiState, items)
            })
        // Observed with the fragment itself as owner rather than the view lifecycle; null values
        // are ignored.
        viewModel.errors.observe(this,"ChannelCaptureTabFragment_Observe") { error: Throwable? ->
            if (error != null) errorHandlerHolder.value.postError(error)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
