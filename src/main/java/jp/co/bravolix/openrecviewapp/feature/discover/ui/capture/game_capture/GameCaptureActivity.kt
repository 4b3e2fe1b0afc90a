/*
 * Shows the captures for one game in a sortable list under a toolbar. The game arrives as a
 * serializable intent extra under "game", which createIntent writes and the lazy game property
 * reads back; the same game is also returned as the screen args. bindContent passes the game to
 * the view model's setupSortFilter before the list binding ties together the view model, the
 * injected MessageViewModel and the controller. The controller's listener sends capture clicks to
 * NavigatorActions.openShare, filter clicks to a sort dialog, and retry and load-more back to the
 * view model.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.game_capture

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import app.nav.NavigatorActions
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.discover.gamecapture.GameCaptureSortDialog
import app.discover.gamecapture.GameCaptureViewModel
import app.databinding.AbstractToolbarBinding
import app.ui.binding.setupCaptureList
import app.capture.Capture
import app.game.model.Game2
import app.text.ResStringResource
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.CaptureListController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameCaptureActivity : BaseDataBindingActivity<AbstractToolbarBinding>() {

    override fun getScreenName(): String = "more_game_capture"

    /**
     * Read lazily so the intent is available when it is first used; the cast throws if the extra
     * is missing or holds another type.
     */
    private val game: Game2 by lazy {
        (intent.getSerializableExtra("game") as Game2)
    }

    override fun getScreenArgs() = game

    override val layoutResId: Int = R.layout.activity_sortable_recyclerview

    val viewModel: GameCaptureViewModel by viewModel()

    val navigator: MessageViewModel by inject()

    val captureService: NavigatorActions by inject()

    /**
     * The toolbar's up arrow behaves like back; every other item is left unhandled by returning
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true;
            }
            else -> return false;
        }
    }

    override fun bindContent(binding: AbstractToolbarBinding, savedInstanceState: Bundle?) {
        viewModel.setupSortFilter(game)

        // The controller is created lazily here, after setupSortFilter, because its title reads
        // viewModel.game.title.
        binding.setupCaptureList(viewModel, navigator, this, controller)
    }

    private val controller by lazy {
        CaptureListController(captureListener,
            ResStringResource.of(R.string.channel_capture, viewModel.game.title),
            resources
        )
    }

    /**
     * Initialized when the activity is constructed, so it is already set when the lazy controller
     * first reads it in bindContent, even though it is declared later.
     */
    private val captureListener = object : CaptureListController.Listener {
        override fun onCaptureClick(data: Capture) {
            captureService.openShare(this@GameCaptureActivity, data.id)
        }

        override fun onFilterClick() {
            val dialog = GameCaptureSortDialog()
            dialog.show(supportFragmentManager, "TAG");
            return
        }

        override fun onRetryClick() {
            viewModel.retry()
        }

        override fun onLoadMore() {
            viewModel.loadMore()
        }

    }

    companion object {
        /**
         * The game goes in under "game", the key the activity reads back.
         */
        fun createIntent(context: Context, game: Game2): Intent =
            Intent(context, GameCaptureActivity::class.java).putExtra("game", game)
    }
}
