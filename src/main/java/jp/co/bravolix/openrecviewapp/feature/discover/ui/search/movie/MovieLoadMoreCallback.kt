/*
 * Bind callback for the loading footer of the movie results. Epoxy runs onModelBound whenever the
 * footer model is bound to a view holder, and each run calls stop() on the Lifecycle listener
 * passed in by the controller. A footer that is bound again calls stop() again.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.movie

import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.search.ChannelSortOrder
import app.base.LoadingMoreModel as LoadingMoreModel_
import e.a.a.a.b.a.binding.Lifecycle
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener

internal class MovieLoadMoreCallback(
    private val items: List<VideoItem>,
    private val data: PagingResource<List<VideoItem>>,
    private val listener: Lifecycle,
    private val controller: SearchResultMovieController,
    private val sort: ChannelSortOrder
) : OnModelBoundListener<LoadingMoreModel_, DataBindingEpoxyModel.DataBindingHolder> {
  override fun onModelBound(model: LoadingMoreModel_?, view: DataBindingEpoxyModel.DataBindingHolder?, position: Int) {
    listener.stop()
  }

}
