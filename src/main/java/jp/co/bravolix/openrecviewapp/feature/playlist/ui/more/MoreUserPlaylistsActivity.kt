/*
 * Shows one channel's playlists of a chosen type as a grid. start packs the channel id and type
 * into the Intent, and the activity reads them back lazily. bindContent runs in this order: set
 * the title, ask the view model to load, attach the Epoxy controller's adapter and span lookup to
 * the RecyclerView, then observe the view model's playlists through ActivityObserver. Up
 * navigation behaves like Back.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.bravolix.openrecviewapp.R
import app.base.BaseDataBindingActivity
import app.playlist.databinding.ListScreenBinding
import app.playlist.ui.more.ActivityObserver
import app.playlist.ui.more.MoreUserPlaylistsListener
import app.playlist.ui.more.MoreUserPlaylistsViewModel
import jp.co.bravolix.openrecviewapp.model.playlist.PlaylistType
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreUserPlaylistsActivity : BaseDataBindingActivity<ListScreenBinding>() {
    /**
     * Null when no channel was given; it is passed as-is to load and returned as the screen args.
     */
    private val channelId: String? by lazy { intent.getStringExtra(KEY_CHANNEL_ID) }
    /**
     * The cast throws if the extra is missing or has another type, so launch only through start,
     * which always sets it.
     */
    private val playlistType: PlaylistType by lazy { intent.getSerializableExtra(KEY_PLAYLIST_TYPE) as PlaylistType }

    internal val viewModel: MoreUserPlaylistsViewModel by viewModel()
    internal val controller: MoreUserPlaylistsController by lazy { MoreUserPlaylistsController(MoreUserPlaylistsListener(this)) }

    override val layoutResId: Int = R.layout.activity_more_user_playlists

    override fun bindContent(binding: ListScreenBinding, savedInstanceState: Bundle?) {
        // Both branches here and in getScreenName must cover every PlaylistType, since neither
        // when has an else.
        title = when (playlistType) {
            PlaylistType.PLAYLIST -> R.string.movie_playlist
            PlaylistType.CAPTURE_PLAYLIST -> R.string.capture_playlist
        }.let { resources.getString(it) }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }

        viewModel.load(playlistType, channelId)
        binding.setViewModel(viewModel)

        val spacing = resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt()
        val spanCount = resources.getInteger(R.integer.palylist_cell_grid_num)
        with(binding.recyclerView) {
            // The controller gets the same span count as the grid, so its full-width rows match
            // the column count.
            controller.spanCount = spanCount
            adapter = controller.adapter
            updateItemDecoration(0, spacing)
            setGridColumns(spanCount, controller.spanSizeLookup)
        }

        // Observation starts only after the adapter is attached, so each update from the view
        // model has a list to land in.
        viewModel.playlists.observe(this, ActivityObserver(this))
    }

    override fun getScreenName(): String = when (playlistType) {
        PlaylistType.PLAYLIST -> "more_movie_playlists"
        PlaylistType.CAPTURE_PLAYLIST -> "more_capture_playlists"
    }
    override fun getScreenArgs(): Any? = channelId

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true consumes the Up event; any other item returns false so other menu
            // handling can run.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val KEY_CHANNEL_ID = "channel_id"
        /**
         * Both extras are written and read through these constants, so the keys always match.
         */
        private const val KEY_PLAYLIST_TYPE = "palylist_type"

        @JvmStatic
        fun start(activity: Activity, playlistType: PlaylistType, channelId: String?) {
            val intent = Intent(activity, MoreUserPlaylistsActivity::class.java)
            intent.putExtra(KEY_CHANNEL_ID, channelId)
            intent.putExtra(KEY_PLAYLIST_TYPE, playlistType)

            activity.startActivity(intent)
        }
    }
}
