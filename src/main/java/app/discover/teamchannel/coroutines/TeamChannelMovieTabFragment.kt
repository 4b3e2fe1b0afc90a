/*
 * Shows one team channel's movies in a grid: the channel comes from the "channel" argument and is
 * given to both the view model and the TeamChannelMovieTabController. The view model's
 * dataLiveData feeds the controller, and its errorEvent goes to the activity's shared
 * MessageViewModel. Clicking a movie opens the purchase flow, and the "more" links start
 * MovieListActivity with the channel id. bindContent sets up the grid before onViewCreated starts
 * observing data.
 */
package app.discover.teamchannel.coroutines

import android.os.Bundle
import android.view.View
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
import app.databinding.RefreshListBaseBinding
import app.nav.ActivityLauncher
import app.nav.NavigatorActions
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.movie.team_channel_movie_tab.TeamChannelMovieTabController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TeamChannelMovieTabFragment: BaseDataBindingFragment<ViewDataBinding>(), ActionHandler{
    /**
     * Lazy, so the arguments are read on first use; the cast fails if "channel" is absent or of
     * another type.
     */
    private val channel: Channel by lazy { requireArguments().getSerializable("channel") as Channel }
    /**
     * The channel goes to the view model as a Koin parameter, so each view model is built for this
     * channel.
     */
    private val viewModel : TeamChannelMovieTabViewModel by viewModel { parametersOf(channel) }
    /**
     * Koin's sharedViewModel is scoped to the host activity, so errors posted here reach the
     * activity's handler.
     */
    private val navigator: MessageViewModel by sharedViewModel()
    private val movieActionHandler: ActivityLauncher by inject()
    private val headerActionHandler: NavigatorActions by inject()

    private val controllerListener = object : TeamChannelMovieTabController.MovieTabListener{
        override fun onClickMovie(movie: VideoItem) {
            movieActionHandler.openPurchase(requireActivity(), movie)
        }

        override fun onClickOnAirMore() =
            MovieListActivity.start(requireActivity(), MovieListActivity.ListType.TeamChannelOnAir(channel.id))

        override fun onClickComingUpMore() =
            MovieListActivity.start(requireActivity(), MovieListActivity.ListType.TeamChannelComingUp(channel.id))

        override fun start() {
            viewModel.viewModelScope.launch{ viewModel.retryCoroutine() }
        }

        override fun stop() {
            viewModel.viewModelScope.launch{ viewModel.loadMoreCoroutine() }
        }

        override fun onRetryClick() {
            headerActionHandler.openPlaylist(requireActivity(), channel)
        }
    }

    private val controller by autoClearedReadOnly {
        TeamChannelMovieTabController(
            channel,
            resources,
            controllerListener
        )
    }

    override val layoutResId get() = R.layout.layout_refreshable_recyclerview

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as RefreshListBaseBinding).viewModel = this.viewModel
        // The same span count goes to the controller and the RecyclerView, so spanSizeLookup
        // agrees with the column count.
        val spanCount = resources.getInteger(R.integer.movie_cell_grid_num)
        controller.setSpanCount(spanCount)
        with(binding.recyclerView) {
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            val paddingTop = this@TeamChannelMovieTabFragment.resources.getDimension(R.dimen.scrollview_spacing_vertical)
            // Top spacing moves from the view's padding into the item decoration, and the padding
            // is then zeroed.
            updateItemDecoration(0, paddingTop.toInt())
            setPaddingTop(0)
            setController(controller)
            setGridColumns(spanCount, controller.spanSizeLookup)
        }
    }

    override fun onRetry() {
        // Scrolls only while the fragment is attached to an activity.
        if(this.isAdded) (binding as RefreshListBaseBinding).recyclerView.scrollToTop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the manager follows view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)

        // Each emission replaces the controller's data and stops once the view is destroyed.
        viewModel.dataLiveData.observe(this.viewLifecycleOwner, Observer{
            controller.setData(it)
        })

        // Uses the fragment, not its view, as owner, with a key string; only non-null errors are
        // posted.
        viewModel.errorEvent.observe(this, "TeamChannelMovieTabFragment_OBSERVE", Observer{
            it?.let(navigator::postError)
        })
    }

    companion object {
    }
}
