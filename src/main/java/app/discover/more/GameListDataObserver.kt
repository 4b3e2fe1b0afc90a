/*
 * An observer that forwards every paging state of the game list, unchanged, to the activity's
 * controller.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.domain.resource.PagingResource
import app.game.model.GameDetail
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.GameListActivity

/**
 * Hands each page state of the game list to the screen's controller.
 */
class GameListDataObserver(private val activity: GameListActivity) : Observer<PagingResource<List<GameDetail>>> {
    override fun onChanged(t: PagingResource<List<GameDetail>>?) {
        // A null is passed on too, and the controller is left to handle it.
        activity.controller.setData(t)
    }
}
