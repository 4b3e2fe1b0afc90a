/*
 * Bound listener for the recommendation load-more item. Each time Epoxy binds the item, it calls
 * stop() on the Lifecycle listener.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend

import app.domain.resource.PagingResource
import app.chat.model.VideoItem
import app.base.LoadingMoreModel
import e.a.a.a.b.a.binding.Lifecycle
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBoundListener

class MovieRecommendLoadMoreHandler(
    private val movies: Any,
    private val controller: EpoxyController,
    private val resource: PagingResource<List<VideoItem>>,
    private val listener: Lifecycle,
    private val movieRecommendController: MovieRecommendController
) : OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> {
    override fun onModelBound(model: LoadingMoreModel, boundObject: DataBindingEpoxyModel.DataBindingHolder?, position: Int) {
        // This runs on every bind, including a rebind of an item with the same id.
        listener.stop()
    }
}
