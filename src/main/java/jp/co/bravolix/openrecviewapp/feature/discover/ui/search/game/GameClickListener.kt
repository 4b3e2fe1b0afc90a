/*
 * Forwards taps on game cells in the game search results to the screen. It reads the GameDetail
 * bound to the tapped cell model and passes it to onGameClicked on the listener held by the
 * controller.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.game

import android.view.View
import app.game.model.GameDetail
import app.ui.binding.GameCell as GameCellModel_
import app.discover.model.SortType
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

internal class GameClickListener(
    private val game: GameDetail,
    private val controller: SearchResultGameController,
    private val streamingUsersSortType: SortType
) : OnModelClickListener<GameCellModel_, DataBindingEpoxyModel.DataBindingHolder> {
  override fun onClick(model: GameCellModel_, view: DataBindingEpoxyModel.DataBindingHolder?, clickedView: View?, position: Int) {
    controller.listener.onGameClicked(model.data())
  }
}
