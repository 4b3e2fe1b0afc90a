package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend

import android.view.View
import app.chat.model.VideoItem
import app.ui.epoxy.models.MovieRecommendCellModel as FullScreenItemModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

/**
 * Forwards a tap on a full-screen recommended video to the controller's listener.
 */
class FullScreenRecommendItemClickHandler(
    private val item: VideoItem,
    private val controller: FullScreenRecommendController
) : OnModelClickListener<FullScreenItemModel, DataBindingEpoxyModel.DataBindingHolder> {

    override fun onClick(model: FullScreenItemModel, parentView: DataBindingEpoxyModel.DataBindingHolder?, clickedView: View?, position: Int) {
        // Passes the bound model's data, not the constructor item.
        controller.listener.onMovieClicked(model.data)
    }
}
