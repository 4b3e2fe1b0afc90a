/*
 * Shows a grid of videos for one of several list kinds, chosen by the serializable ListType in the
 * launching Intent. The type is read lazily from the extra. It is then turned into a Notice.Event
 * that is passed to the Koin-provided MoviesViewModel. bindContent sets the title, toolbar, grid
 * and observers. The controller's listener sends clicks to the purchase screen and its start and
 * stop callbacks to retry and loadMore on the view model. The same ListType also picks the
 * analytics screen name.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.nav.ActivityLauncher
import app.base.ActionHandler
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.ui.binding4.SpacedListBinding
import app.base.scrollToTop
import app.live.view.Notice
import app.discover.more.MovieListBindingObserver
import app.discover.more.MovieListDataObserver
import app.discover.more.MovieListErrorObserver
import app.discover.more.MoviesViewModel
import app.ui.binding.setupGrid
import app.chat.model.VideoItem
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity.ListType
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MovieListActivity : BaseDataBindingActivity<SpacedListBinding>(), ActionHandler {

    override val layoutResId = R.layout.activity_refreshable_recyclerview

    private val listType by lazy {
        // The safe cast means a missing extra or a value of another type falls back to
        // TrendChannel instead of throwing.
        intent.getSerializableExtra(EXTRA_LIST_TYPE) as? ListType ?: ListType.TrendChannel
    }
    /**
     * The parameters are supplied when the view model is first created, and that also reads
     * listType, so the intent must already be set.
     */
    private val viewModel by viewModel<MoviesViewModel> { parametersOf(listType.event) }
    val messageViewModel by viewModel<MessageViewModel>()
    /**
     * Resolved from Koin on first use only, which happens when a movie is clicked.
     */
    private val launcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ActivityLauncher>() }
    /**
     * Built at construction time, but the listener touches viewModel and launcher only when its
     * methods run, so their lazy lookups wait until the activity is live.
     */
    val controller = MovieListController(object : MovieListController.MovieClickListener {
        override fun onMovieClicked(data: VideoItem) {
            launcher.openPurchase(this@MovieListActivity, data)
        }

        override fun start() {
            viewModel.retry()
        }

        override fun stop() {
            viewModel.loadMore()
        }
    })

    override fun bindContent(binding: SpacedListBinding, savedInstanceState: Bundle?) {
        // toolbar
        setTitle(
            when (listType) {
                ListType.Pickup -> R.string.pickup
                ListType.TrendChannel -> R.string.trend_channel
                ListType.NewMovies -> R.string.new_movies
                ListType.ContinuousLiveChannel -> R.string.continuous_live_channel
                ListType.PopularArchive -> R.string.popular_archive
                // All coming-up kinds share one title. The else branch covers TimelineOnAirMovies
                // and every on-air variant with an id, which all show the live title.
                ListType.ComingUpMovie,
                ListType.TimelineComingUpMovies,
                is ListType.GameComingUp,
                is ListType.ChannelComingUp,
                is ListType.TeamChannelComingUp -> R.string.coming_up_movie
                else -> R.string.live
            }.let(resources::getString)
        )
        // The toolbar must be installed first, or supportActionBar is still null and the up arrow
        // is never enabled.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // bind view model
        binding.viewModel = viewModel

        // recycler
        val spanCount = resources.getInteger(R.integer.movie_cell_grid_num)
        // The span count comes from a resource, so it can vary by device configuration.
        binding.recycler.setupGrid(spanCount, controller)

        // observers
        lifecycle.addObserver(viewModel.forceRefreshManager)
        viewModel.items.observe(this, MovieListDataObserver(this))
        // This observe overload also takes a string key alongside the error observer.
        viewModel.errors.observe(this, "movies_error_observer", MovieListErrorObserver(this))
        messageViewModel.message.observe(this, MovieListBindingObserver(this, binding))
    }

    /**
     * Expands the app bar with animation and scrolls the grid to its first item, so a reloaded
     * list is seen from the top.
     */
    override fun onRetry() {
        binding.appBar.setExpanded(true, true)
        binding.recycler.scrollToTop()
    }

    /**
     * Only the toolbar's up arrow is handled; it acts like back and returns true to consume the
     * event. Other items return false.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    /**
     * This when has no else branch, so adding a ListType subtype fails to compile until it gets a
     * screen name here.
     */
    override fun getScreenName() = when (listType) {
        ListType.Pickup -> "more_pickup"
        ListType.TrendChannel -> "more_rise_channel"
        ListType.ContinuousLiveChannel -> "more_daily_live_channel"
        ListType.PopularArchive -> "more_popular_archive"
        ListType.ComingUpMovie -> "more_comingup_movie"
        ListType.NewMovies -> "more_latest_upload_movie"
        ListType.TimelineComingUpMovies -> "more_timeline_comingup_movies"
        ListType.TimelineOnAirMovies -> "more_timeline_onair_movies"
        is ListType.GameOnAir -> "more_game_onair_movies"
        is ListType.GameComingUp -> "more_game_comingup_movies"
        is ListType.ChannelOnAir, is ListType.TeamChannelOnAir -> "more_channel_onair_movies"
        is ListType.ChannelComingUp, is ListType.TeamChannelComingUp -> "more_channel_comingup_movies"
    }

    companion object {
        private const val EXTRA_LIST_TYPE = "extra_list_type"
        /**
         * The type goes in as a Serializable extra under the same key that listType reads back.
         */
        fun start(activity: Activity, type: ListType) {
            activity.startActivity(Intent(activity, MovieListActivity::class.java).also {
                it.putExtra(EXTRA_LIST_TYPE, type)
            })
        }
    }

    sealed class ListType : Serializable {
        /**
         * Equality by class makes a deserialized copy of an object subtype equal to its singleton,
         * so the when branches above still match it. The data classes override these methods with
         * field-based versions, because the base methods are open.
         */
        override fun equals(other: Any?): Boolean = other?.javaClass == javaClass
        override fun hashCode(): Int = javaClass.hashCode()
        object Pickup : ListType()
        object TrendChannel : ListType()
        object NewMovies : ListType()
        object ContinuousLiveChannel : ListType()
        object PopularArchive : ListType()
        object ComingUpMovie : ListType()
        object TimelineComingUpMovies : ListType()
        object TimelineOnAirMovies : ListType()
        data class GameOnAir(val gameId: String) : ListType()
        data class GameComingUp(val gameId: String) : ListType()
        data class ChannelOnAir(val channelId: String) : ListType()
        data class ChannelComingUp(val channelId: String) : ListType()
        data class TeamChannelOnAir(val teamChannelId: String) : ListType()
        data class TeamChannelComingUp(val teamChannelId: String) : ListType()
    }

}

// Query handed to the view model for the chosen list
private val ListType.event: Notice.Event
    get() = when (this) {
        // Types without an id map to fixed events, while each id-bearing type forwards its id, for
        // example GameOnAir("g1") becomes Notice.Event.GameOnAir("g1").
        ListType.Pickup -> Notice.Event.Unknown
        ListType.TrendChannel -> Notice.Event.ListSyncType
        ListType.NewMovies -> Notice.Event.ListRefreshType
        ListType.ContinuousLiveChannel -> Notice.Event.ListCountType
        ListType.PopularArchive -> Notice.Event.ListFilterType
        ListType.ComingUpMovie -> Notice.Event.ListGroupType
        ListType.TimelineComingUpMovies -> Notice.Event.ListOrderType
        ListType.TimelineOnAirMovies -> Notice.Event.ListPageType
        is ListType.GameOnAir -> Notice.Event.GameOnAir(gameId)
        is ListType.GameComingUp -> Notice.Event.GameComingUp(gameId)
        is ListType.ChannelOnAir -> Notice.Event.ChannelOnAir(channelId)
        is ListType.ChannelComingUp -> Notice.Event.ChannelComingUp(channelId)
        is ListType.TeamChannelOnAir -> Notice.Event.TeamChannelOnAir(teamChannelId)
        is ListType.TeamChannelComingUp -> Notice.Event.TeamChannelComingUp(teamChannelId)
    }
