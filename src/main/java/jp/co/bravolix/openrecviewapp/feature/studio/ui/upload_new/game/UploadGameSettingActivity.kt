/*
 * Hosts the game picker screen. It binds the view model to a toolbar-and-recycler layout and seeds
 * the current selection from the intent. The combined games-and-selection stream goes to the
 * observer that feeds GameController. The view model's other events go to observer classes built
 * with an index and this activity.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.movie.upload.CastGame
import app.ui.binding2.RecyclerToolbarBinding
import app.studio.uploadnew.game.BackClickListener
import app.studio.uploadnew.game.GameDataObserver
import app.studio.uploadnew.game.GameErrorObserver
import app.studio.uploadnew.game.GameListener
import app.studio.uploadnew.game.GameSettingViewModel
import app.base.BaseDataBindingActivity
import androidx.lifecycle.map
import app.base.combine
import jp.co.bravolix.openrecviewapp.R
import unnamed.GameSettingObserver
import unnamed.UploadGameSettingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadGameSettingActivity : BaseDataBindingActivity<ViewDataBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getScreenName(): String = "game_setting_activity"
    override val layoutResId = R.layout.activity_upload_game_setting
    val viewModel: GameSettingViewModel by viewModel()
    /**
     * Lazy, so the controller and its listener are only created when bindContent first reads the
     * adapter.
     */
    val controller by lazy { GameController(GameListener(this)) }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the layout's binding is not a RecyclerToolbarBinding.
        binding as RecyclerToolbarBinding
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = controller.adapter
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        // Set before any observer attaches. A missing or non-CastGame extra yields null, meaning
        // no game is selected.
        viewModel.selectedGame.value =
            intent.getSerializableExtra("extra_selected_game") as? CastGame
        // Swaps each pair so the selection comes first, the same order GameController takes its
        // two data arguments in.
        viewModel.games.combine(viewModel.selectedGame).map { (games, game) -> game to games }
            .observe(this, GameDataObserver(this))
        viewModel.searchDone.observe(this, GameSettingObserver(0, this))
        viewModel.selectedGame.observe(this, UploadGameSettingObserver(0, this))
        viewModel.gameClicked.observe(this, UploadGameSettingObserver(1, this))
        viewModel.gameChanged.observe(this, GameErrorObserver(this))
        viewModel.resultSaved.observe(this, GameSettingObserver(1, this))
    }

}
