/*
 * Shows one playlist's detail screen: it takes a playlist summary or raw id extras from the
 * launching intent, asks the view model to fetch, and binds the view model to the layout. Fixed
 * view listeners handle the collapsing toolbar and the header buttons. The view model's outputs
 * drive the rest: item live data swaps between two fragments in one container, and four flows plus
 * a message live data each hand off to a small job or observer object that receives this activity.
 * All wiring happens in bindContent.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.nav.NavigatorActions
import app.playlist.databinding.PlaylistDetailBinding
import app.feature.playlist.manage.PlaylistDialog.PlaylistHost
import app.playlist.detail.ui.DefaultItemFactory
import app.playlist.detail.ui.KeepWindowInsetsListener
import app.playlist.detail.ui.MenuClickListener
import app.playlist.detail.ui.PlaceholderFactory
import app.playlist.detail.ui.PlaylistActionObserver
import app.playlist.detail.ui.PlaylistDetailBindJob
import app.playlist.detail.ui.PlaylistDetailDialogJob
import app.playlist.detail.ui.PlaylistDetailErrorJob
import app.playlist.detail.ui.PlaylistDetailFinishJob
import app.playlist.detail.ui.PlaylistDetailOffsetListener
import app.playlist.detail.ui.PlaylistDetailViewModel
import app.playlist.detail.ui.PlaylistMessageObserver
import app.playlist.detail.ui.ShareClickListener
import app.playlist.detail.ui.ToolbarHeightSyncListener
import app.playlist.detail.ui.UserProfileClickListener
import app.playlist2.PlaylistSummary
import app.ui.alert.FragmentHolder
import app.ui.alert.SnackbarHelper

import jp.co.bravolix.openrecviewapp.R

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaylistDetailActivity : BaseDataBindingActivity<PlaylistDetailBinding>(), PlaylistHost {

    companion object {

        /**
         * Only the summary extra is set here, so an activity started this way has no "playlist_id"
         * or "channel_id" extras and falls back to the summary's ids.
         */
        fun start(activity: Activity, playlistSummary: PlaylistSummary) {
            Intent(activity, PlaylistDetailActivity::class.java).apply {
                putExtra("playlist_summary", playlistSummary)
            }.also {
                activity.startActivity(it)
            }
        }
    }

    private val playlistSummary by lazy {
        // The safe cast gives null both when the extra is missing and when it holds another type,
        // which sends bindContent to the raw id extras.
        intent.getSerializableExtra("playlist_summary") as? PlaylistSummary
    }

    private val playlistId by lazy {
        intent.getStringExtra("playlist_id")
    }

    private val channelId by lazy {
        intent.getStringExtra("channel_id")
    }

    internal val sharedService: NavigatorActions by inject()

    internal val viewModel: PlaylistDetailViewModel by viewModel()
    internal val fragmentViewModel: MessageViewModel by viewModel()

    /**
     * mutate() gives this activity its own drawable state, so changes made to the indicator do not
     * reach other users of the same resource.
     */
    internal val homeIndicator by lazy {
        ContextCompat.getDrawable(this, R.drawable.all_homeasupindicator)?.mutate()
    }

    override val layoutResId get() = R.layout.activity_playlist_detail

    override fun getScreenName() = "detail_playlist"

    /**
     * This is the raw extra, so it is null for screens opened through start, where the id comes
     * only from the summary.
     */
    override fun getScreenArgs() = playlistId

    override fun bindContent(binding: PlaylistDetailBinding, savedInstanceState: Bundle?) {

        with(viewModel) {
            // The Koin view model outlives configuration changes, so this flag makes a recreated
            // activity rebind to the loaded data instead of fetching again.
            if (!refreshed) {
                refreshed = true
                playlistSummary?.let {
                    // Publishing the summary right away lets the bound layout show the known
                    // header before fetch returns; without a summary, missing id extras are passed
                    // as "".
                    contentState.value = it
                    fetch(playlistId = it.id, channelId = it.channel.id)
                } ?: fetch(playlistId = playlistId ?: "", channelId = channelId ?: "")
            }
        }
        binding.setViewModel(viewModel)

        // Clearing the title before setSupportActionBar stops the default activity label from
        // showing on the collapsing toolbar.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Lay the content out behind the transparent status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)

        binding.collapsingToolbarLayout.setOnApplyWindowInsetsListener(
            KeepWindowInsetsListener
        )

        binding.toolbarWrapper.viewTreeObserver.addOnGlobalLayoutListener(
            ToolbarHeightSyncListener(this)
        )

        binding.appBarLayout.addOnOffsetChangedListener(
            PlaylistDetailOffsetListener(this)
        )

        // Both holders share the fragment manager and container id and differ only in tag and
        // factory, so PlaylistActionObserver decides which one fills the container for each items
        // value.
        val movieFragmentHolder = FragmentHolder(
            supportFragmentManager, "movie_fragment", R.id.fragment_container_view, PlaceholderFactory
        )
        val captureFragmentHolder = FragmentHolder(
            supportFragmentManager, "capture_fragment", R.id.fragment_container_view, DefaultItemFactory
        )

        viewModel.itemsLiveData.observe(
            this,
            PlaylistActionObserver(movieFragmentHolder, captureFragmentHolder)
        )

        // The !! throws if the binding has no playlistInfo, so this layout must always include
        // that section.
        binding.playlistInfo!!.rightIcon.setOnClickListener(
            MenuClickListener(
                view = binding.playlistInfo!!.rightIcon,
                activity = this
            )
        )

        binding.playlistInfo!!.iconView.setOnClickListener(
            UserProfileClickListener(
                view = binding.playlistInfo!!.iconView,
                activity = this
            )
        )

        binding.playlistInfo!!.leftFrame.setOnClickListener(
            ShareClickListener(
                view = binding.playlistInfo!!.leftFrame,
                activity = this
            )
        )

        // Each flow is collected in lifecycleScope and stops when the activity is destroyed; every
        // emission builds a fresh job, with only the item-add and error values passed on.
        viewModel.itemAddFlow.onEach { PlaylistDetailDialogJob(this)(it) }.launchIn(lifecycleScope)
        viewModel.otherAddFlow.onEach { PlaylistDetailBindJob(this)() }.launchIn(lifecycleScope)
        viewModel.errorFlow.onEach { PlaylistDetailErrorJob(this)(it) }.launchIn(lifecycleScope)
        viewModel.dataEvents.onEach { PlaylistDetailFinishJob(this)() }.launchIn(lifecycleScope)

        fragmentViewModel.message.observe(
            this,
            PlaylistMessageObserver(this, binding)
        )
    }

    /**
     * The snackbar is anchored to the coordinator layout so it sits in that layout rather than in
     * the window root.
     */
    override fun showMessage(message: String) {
        SnackbarHelper.showInfo(binding.coordinatorLayout, message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in bindContent acts like the back button; other items return
            // false so they are not consumed here.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
