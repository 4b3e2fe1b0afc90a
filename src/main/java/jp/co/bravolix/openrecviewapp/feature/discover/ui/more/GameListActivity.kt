/*
 * Shows a grid of games ranked by popularity. The list type read from the launching intent picks
 * the screen name, the toolbar title and the sort type handed to the view model. The view model's
 * items and errors are observed into the screen, while a GameListController builds the grid and
 * forwards its start and stop callbacks to the view model. Tapping a cell opens that game's
 * collection through NavigatorActions.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.base.ActionHandler
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.ui.binding4.SpacedListBinding
import app.base.scrollToTop
import app.data.ranking.RankingDataSource
import app.discover.more.ErrorObserver
import app.discover.more.GameListBindingObserver
import app.discover.more.GameListDataObserver
import app.discover.more.GameListViewModel
import app.game.model.GameDetail
import app.nav.NavigatorActions
import app.ui.binding.setupGrid
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GameListActivity : BaseDataBindingActivity<SpacedListBinding>(), ActionHandler {
    companion object {
        const val DEFAULT_INDEX = 0

        fun start(activity: Activity, type: ListType) {
            // The key is the one listType reads back.
            activity.startActivity(Intent(activity, GameListActivity::class.java).putExtra("extra_list_type", type))
        }
    }


    override val layoutResId: Int = R.layout.activity_refreshable_recyclerview

    override fun getScreenName(): String =
        when (listType) {
            ListType.Popular -> "more_popular_games"
        }

    enum class ListType {
        Popular
    }

    /**
     * Lazy, so the intent is read on first use rather than at construction; a missing extra, or
     * one that is not a ListType, falls back to Popular.
     */
    val listType by lazy {
        intent.getSerializableExtra("extra_list_type") as? ListType ?: ListType.Popular
    }

    /**
     * Koin builds the view model with the sort type that matches listType as its parameter; the
     * delegate is lazy, so listType is first read when viewModel is first touched.
     */
    val viewModel: GameListViewModel by viewModel {
        parametersOf(
            when (listType) {
                ListType.Popular -> RankingDataSource.SortType.Popular
            }
        )
    }

    val navViewModel: MessageViewModel by viewModel()

    val reporter by inject<NavigatorActions>()
    /**
     * Built at construction, but its callbacks reach viewModel and reporter only when they run, so
     * neither delegate resolves here.
     */
    val controller = GameListController(object : GameListController.Listener {
        override fun onItemClick(data: GameDetail) {
            reporter.openCollection(this@GameListActivity, data.game)
        }

        override fun start() {
            viewModel.start()
        }

        override fun stop() {
            viewModel.stop()
        }
    })

    override fun bindContent(binding: SpacedListBinding, savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar
        title = when (listType) {
            ListType.Popular -> resources.getString(R.string.popular_categories)
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.viewModel = viewModel

        // The column count comes from a resource, so it can vary by configuration; it is passed to
        // setupGrid together with the controller.
        val gridNum = resources.getInteger(R.integer.game_cell_grid_num)
        binding.recycler.setupGrid(gridNum, controller)
        // Registering forceRefreshManager ties it to this activity's lifecycle events.
        lifecycle.addObserver(viewModel.forceRefreshManager)
        viewModel.items.observe(this, GameListDataObserver(this))
        viewModel.error.observe(this, "game_list_error_observer", ErrorObserver(this))
        navViewModel.message.observe(this, GameListBindingObserver(this, binding))
    }

    /**
     * Expands the app bar and scrolls the grid back to its first row.
     */
    override fun onRetry() {
        binding.appBar.setExpanded(true, true)
        binding.recycler.scrollToTop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up arrow behaves like back and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
}
