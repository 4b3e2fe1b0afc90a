/*
 * Shows a channel's movies as a grid driven by ChannelMovieTabController, using the channel from
 * the fragment arguments to build ChannelMovieTabViewModel. Lists from dataLiveData go to the
 * controller, and errors go to the activity-shared MessageViewModel. Clicks reach
 * movieActionListener, which opens screens, shows ChannelMovieSortDialog, or runs retry and
 * load-more jobs in the view model's scope.
 */
package app.channel.sort

import jp.co.bravolix.openrecviewapp.legacy.network.model.mapper.toLegacyMovie
import jp.co.bravolix.openrecviewapp.legacy.util.MovieRules
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.autoClearedReadOnly
import app.base.scrollToTop
import app.channel.model.Channel
import app.chat.model.VideoItem
import app.databinding.RecyclerRefreshBinding
import app.nav.ActivityLauncher
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.movie.channel_movie_tab.ChannelMovieTabController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The Fragment that shows movie list in channel movie tab.
 */
class ChannelMovieTabFragment :
    BaseDataBindingFragment<ViewDataBinding>(),
    ActionHandler {

    companion object

    @LayoutRes
    private val layoutId = R.layout.layout_sortable_recyclerview

    /**
     * Read on first access. The fragment must be created with a Serializable Channel under
     * "channel", or requireArguments or the cast throws.
     */
    private val channel: Channel by lazy {
        requireArguments().getSerializable("channel") as Channel
    }

    // ViewModel
    private val viewModel: ChannelMovieTabViewModel by viewModel(
        parameters = { parametersOf(channel) }
    )
    /**
     * Scoped to the hosting activity, so errors posted here reach the activity's shared message
     * handling.
     */
    private val errorHandler: MessageViewModel by sharedViewModel()
    private val actionHandler: ActivityLauncher by inject()

    private val movieActionListener =
        object : ChannelMovieTabController.ChannelMovieTabListener {

            override fun onClickMovie(movie: VideoItem) {
                // Expired movies only get a dialog whose OK button just closes it. Every other
                // movie goes to the purchase flow.
                if (MovieRules.isExpired(movie.toLegacyMovie())) {
                    val dialog = AlertDialog.Builder(requireActivity())
                        .setTitle(null)
                        .setMessage(getString(R.string.message_notify_video_expired))
                        .setCancelable(true)
                        .setPositiveButton(
                            R.string.ok,
                            ({ _: DialogInterface, _: Int -> })
                        )
                        .create()
                    dialog.show()
                } else {
                    actionHandler.openPurchase(requireActivity(), movie)
                }
            }

            override fun onClickOnAirMore() {
                MovieListActivity.start(
                    requireActivity(),
                    MovieListActivity.ListType.ChannelOnAir(channel.id)
                )
            }

            override fun onClickComingUpMore() {
                MovieListActivity.start(
                    requireActivity(),
                    MovieListActivity.ListType.ChannelComingUp(channel.id)
                )
            }

            override fun onClickRetry() {
                // Runs in the view model's scope, so the job follows the view model's lifetime
                // rather than this fragment's view.
                viewModel.viewModelScope.launch { viewModel.retryJob() }
            }

            override fun onClickArchiveAndUploadFilter() {
                val channelId = channel.id
                // The dialog gets only the channel id under "channelId" and is shown on the child
                // fragment manager, as a child of this fragment.
                val dialog = ChannelMovieSortDialog().apply {
                    arguments = bundleOf("channelId" to channelId)
                }
                dialog.show(
                    childFragmentManager,
                    "ChannelArchiveAndUploadSortDialogFragment"
                )
            }

            override fun onClickLoadMore() {
                viewModel.viewModelScope.launch { viewModel.loadMoreJob() }
            }
        }
    /**
     * Built with movieActionListener, so each list click from the controller lands in the listener
     * above.
     */
    private val controllerHolder = autoClearedReadOnly {
        ChannelMovieTabController(resources, movieActionListener)
    }
    val controller: ChannelMovieTabController by controllerHolder

    override val layoutResId: Int get() = layoutId

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as RecyclerRefreshBinding).apply {
            this.viewModel = this@ChannelMovieTabFragment.viewModel

            val spanCount = resources.getInteger(R.integer.movie_cell_grid_num)
            // The same spanCount goes to the controller and to setGridColumns, so spanSizeLookup
            // and the grid agree on the column count.
            controller.spanCount = spanCount
            recyclerView.apply {
                // A fresh pool per binding keeps this list's view holders from being shared with
                // other recycler views.
                setRecycledViewPool(RecyclerView.RecycledViewPool())
                updateItemDecoration(
                    0,
                    this@ChannelMovieTabFragment.resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt()
                )
                setPaddingTop(0)
                setController(this@ChannelMovieTabFragment.controller)
                setGridColumns(spanCount, this@ChannelMovieTabFragment.controller.spanSizeLookup)
            }
        }
    }

    override fun onRetry() {
        // Scrolling is skipped unless the fragment is added. Only the scroll position changes
        // here.
        if (isAdded) {
            (binding as RecyclerRefreshBinding).apply {
                recyclerView.scrollToTop()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so forceRefreshManager follows view creation and
        // destruction, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)
        viewModel.dataLiveData.observe(
            viewLifecycleOwner,
            Observer { controller.setData(it) }
        )
        // Observed against the fragment lifecycle under a fixed key. Only non-null errors are
        // forwarded to errorHandler.
        viewModel.errors.observe(this, "ChannelMovieTabFragment_OBSERVE", Observer {
            it?.let { errorHandler.postError(it) }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {
    }
}
