/*
 * Bind callback for the loading footer of the game results. Epoxy runs onModelBound whenever the
 * footer model is bound to a view holder, and each run calls stop() on the Lifecycle listener
 * passed in by the controller. A footer that is bound again calls stop() again.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.game

import app.game.model.GameDetail
import app.domain.resource.PagingResource
import app.search.ChannelSearchOrder
import app.base.LoadingMoreModel as LoadingMoreModel_
import e.a.a.a.b.a.binding.Lifecycle
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener

internal class GameLoadMoreCallback(
    private val items: List<GameDetail>,
    private val data: PagingResource<List<GameDetail>>,
    private val listener: Lifecycle,
    private val controller: SearchResultGameController,
    private val sort: ChannelSearchOrder
) : OnModelBoundListener<LoadingMoreModel_, DataBindingEpoxyModel.DataBindingHolder> {
  override fun onModelBound(model: LoadingMoreModel_?, view: DataBindingEpoxyModel.DataBindingHolder?, position: Int) {
    listener.stop()
  }

}
