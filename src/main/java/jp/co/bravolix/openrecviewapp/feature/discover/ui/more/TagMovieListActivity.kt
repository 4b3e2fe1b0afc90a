/*
 * Shows a grid of videos for one tag taken from the launching intent, with the models built by a
 * TagMovieListController. The controller reports user actions to an inline listener: video and
 * ranking clicks go to the ActivityLauncher, and the ranking "more" action opens
 * TagChannelRankingActivity with the same tag. The controller's retry and next-page calls map to
 * the view model. bindContent wires the toolbar, binding and grid, then starts the view model with
 * the tag and observes its data, its error events and the shared message stream.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.ranking.TagChannelRankingActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.nav.ActivityLauncher
import app.base.ActionHandler
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.ui.binding4.SpacedListBinding
import app.base.scrollToTop
import app.channel.model.ChannelWithOnAirMovie
import app.chat.model.VideoItem
import app.discover.more.TagMovieListBindingObserver
import app.discover.more.TagMovieListDataObserver
import app.discover.more.TagMovieListErrorObserver
import app.discover.more.TagMovieListViewModel
import app.ui.binding.setupGrid

class TagMovieListActivity : BaseDataBindingActivity<ViewDataBinding>(), ActionHandler {
    override val layoutResId = R.layout.activity_refreshable_recyclerview
    override fun getScreenName(): String = "more_tag"
    /**
     * Screen args carry the tag alongside the screen name.
     */
    override fun getScreenArgs(): Any?
        = tag
    private val viewModel: TagMovieListViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(clazz = TagMovieListViewModel::class) }
    val sharedViewModel: MessageViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(clazz = MessageViewModel::class) }
    private val navigator: ActivityLauncher by inject()
    /**
     * Read from the intent on first use; orEmpty keeps it non-null when the extra is absent.
     */
    private val tag: String by lazy { intent.getStringExtra("extra_tag").orEmpty() }
    private val listener = object : TagMovieListController.TagMovieListener {
        override fun onMovieClick(movie: VideoItem) {
            navigator.openPurchase(this@TagMovieListActivity, movie)
        }

        override fun onRankingItemClick(item: ChannelWithOnAirMovie) {
            navigator.openSubscribe(this@TagMovieListActivity, item)
        }

        override fun onRankingMoreClick() {
            val intent = Intent(this@TagMovieListActivity, TagChannelRankingActivity::class.java)
            intent.putExtra("extra_tag", tag)
            this@TagMovieListActivity.startActivity(intent)
        }

        // The controller's load-more callback, which fetches the next page.
        override fun stop() {
            viewModel.loadMore()
        }

        // The controller's retry callback, used by its error row.
        override fun start() {
            viewModel.retry()
        }
    }
    /**
     * Created on first access in bindContent, once the tag and resources are available.
     */
    val controller by lazy { TagMovieListController(tag, resources, listener) }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as SpacedListBinding) {
            toolbar.apply {
                this@TagMovieListActivity.title = this@TagMovieListActivity.tag
                setSupportActionBar(this)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            // Hands the view model to the layout binding so its expressions can read it.
            viewModel = this@TagMovieListActivity.viewModel
            recycler.apply {
                // The column count comes from an integer resource, so it can differ by screen
                // configuration.
                val spanCount = resources.getInteger(R.integer.movie_cell_grid_num)
                setupGrid(spanCount, controller)
                setPaddingTop(0)
            }
        }

        // Registered with the activity lifecycle so forceRefreshManager receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel.forceRefreshManager)
        // Loads the list for this tag; the data, error and message observers are attached after
        // it.
        viewModel.start(tag)
        viewModel.data.observe(this, TagMovieListDataObserver(this))
        viewModel.errorEvent.observe(this, "TagMovieListActivity", TagMovieListErrorObserver(this))
        sharedViewModel.message.observe(this, TagMovieListBindingObserver(this, binding))
    }

    /**
     * Invoked as the ActionHandler retry action, it only resets the view to the top and does not
     * reload data; reloading goes through the listener's start().
     */
    override fun onRetry() {
        (binding as SpacedListBinding).appBar.setExpanded(true, true)
        (binding as SpacedListBinding).recycler.scrollToTop()
    }

    /**
     * The up arrow behaves as back; other items are left unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, tag: String) {
            // The tag put here is read back through the lazy tag property and used as the title,
            // the screen args and the view model's input.
            val intent = Intent(activity, TagMovieListActivity::class.java)
            intent.putExtra("extra_tag", tag)
            activity.startActivity(intent)
        }
    }
}
