/*
 * Shows a stamp group's details as a grid in a bottom sheet. The group id and movie id come from
 * the fragment arguments and go to the view model's one-time setup during binding. A controller
 * draws the list from the view model's data paired with its availability flag. The controller's
 * refresh callback posts either the group's subscription channel or a retry event. The fragment
 * observes these events and either hands the channel to a host activity that implements
 * PlayerOptionListener or goes back through the navigator, dismissing the sheet once either is
 * handled. Load errors are forwarded to the message view model shared with the activity.
 */
package movie.watch.stamp.groupinfo

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseBottomSheetFragment
import app.base.MessageViewModel
import app.base.combineLatestPair
import app.channel.state.StampGroup
import app.nav.NavigatorActions
import app.ui.binding3.ToolbarRecyclerBindingBase
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.group_info.StampGroupInfoController
import movie.watch.player.option.callback.PlayerOptionListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StampGroupInfoFragment : BaseBottomSheetFragment<ToolbarRecyclerBindingBase>() {

    override val layoutResId: Int
            = R.layout.fragment_stamp_group_info

    /**
     * Read on first use; 0 when there are no arguments or the key is missing.
     */
    private val stampGroupId: Long by lazy {
        arguments?.getLong(ARGS_STAMP_GROUP_ID) ?: 0L
    }
    /**
     * Selects the shared per-movie scope in the view model's setup.
     */
    private val movieId: String by lazy {
        arguments?.getString(ARGS_MOVIE_ID) ?: ""
    }

    private val viewModel: StampGroupInfoViewModel by viewModel()
    /**
     * Scoped to the host activity, so errors posted here surface outside this sheet.
     */
    private val errorViewModel: MessageViewModel by sharedViewModel()

    private val dialogRouter: NavigatorActions by inject()

    private val listener
            = object : StampGroupInfoController.StampGroupInfoListener {
        // Does nothing until data has a value. A Channel group whose type carries a subscription
        // channel posts the group's own subsChannel, so nothing is sent when that one is null;
        // every other group posts a retry event, which leads to going back.
        override fun refresh() {
            viewModel.data.value?.value?.let { item ->
                val type = item.group.type
                if (type is StampGroup.GroupType.Channel && type.subsChannel != null) {
                    item.group.subsChannel?.let {
                        viewModel.channelEvent.postValue(it)
                    }
                } else {
                    viewModel.retryEvent.postValue(null)
                }
            }
        }

        // Reloads the detail without closing the sheet.
        override fun onRetry() {
            viewModel.retry()
        }
    }
    /**
     * Declared after listener on purpose: property initializers run in order, so swapping them
     * would hand the controller a null listener.
     */
    private val controller
            = StampGroupInfoController(listener)

    override fun bindContent(binding: ToolbarRecyclerBindingBase, savedInstanceState: Bundle?) {
        with(viewModel) {
            // setup ignores repeated calls, so binding again on a surviving view model does not
            // reload.
            setup(stampGroupId, movieId)
        }
        binding.setPresenter(viewModel)

        with(binding.toolbar) {
            setTitle(R.string.stamp_info)
            // Builds the down-arrow icon tinted with the base text color; without a context this
            // is null and the toolbar gets no navigation icon.
            val downIcon = context?.let {
                ContextCompat.getDrawable(it, R.drawable.moviewatch_navigation_icon_down)
                        ?.let { iconDrawable ->
                            ContextCompat.getColor(it, R.color.base_txt).also { tintColor ->
                                if (Build.VERSION.SDK_INT > 21) {
                                    iconDrawable.setTint(tintColor)
                                } else {
                                    iconDrawable.mutate()
                                            .setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                                }
                            }
                            iconDrawable
                        }
            }
            navigationIcon = downIcon
            setNavigationOnClickListener { dismiss() }
        }

        // Span count comes from resources, so it can vary by configuration; the controller needs
        // it before the recycler reads spanCount and spanSizeLookup.
        with(resources.getInteger(R.integer.moviewatch_item_span_count)) {
            controller.setSpanCount(this)
            with(binding.recyclerView) {
                adapter = controller.adapter
                setGridColumns(controller.spanCount, controller.spanSizeLookup)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Redraws whenever either the detail result or the availability flag changes, always
        // passing both together.
        combineLatestPair(viewModel.data, viewModel.isAvailable).observe(viewLifecycleOwner) { (result, isAvailable) ->
            controller.setData(result, isAvailable)
        }

        with(viewModel.retryEvent) {
            // Goes back and closes the sheet, but only while attached to an activity.
            observeWithTag(viewLifecycleOwner, OBSERVER_TAG) {
                (activity)?.let {
                    dialogRouter.goBack(it)
                    dismiss()
                }
            }
        }
        with(viewModel.channelEvent) {
            observeWithTag(viewLifecycleOwner, OBSERVER_TAG) {
                val act = activity
                // Only a host implementing PlayerOptionListener receives the channel; otherwise
                // the sheet stays open.
                val listener = act as? PlayerOptionListener
                if (listener != null) {
                    listener.onOptionSelected(it, null)
                    dismiss()
                }
            }
        }
        with(viewModel.errorEvent) {
            observeWithTag(viewLifecycleOwner, OBSERVER_TAG) {
                // Errors are shown by the activity-wide message model rather than inside this
                // sheet.
                errorViewModel.postError(it)
            }
        }
    }

    companion object {
        const val OBSERVER_TAG = "stamp_group_info"
        private const val ARGS_STAMP_GROUP_ID = "stamp_group_id"
        private const val ARGS_MOVIE_ID = "movie_id"
    }
}
