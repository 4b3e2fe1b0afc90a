package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend

import android.view.View
import app.chat.model.VideoItem
import app.movie.watch.FullScreenItemModel
import x0.a.a.j
import x0.a.a.s0

/**
 * Forwards a tap on a full-screen recommended video to the controller's listener.
 */
class FullScreenRecommendItemClickHandler(
    private val item: VideoItem,
    private val controller: FullScreenRecommendController
) : s0<FullScreenItemModel, j.a> {

    override fun a(model: FullScreenItemModel, parentView: j.a?, clickedView: View?, position: Int) {
        // Passes the bound model's data, not the constructor item.
        controller.listener.onMovieClicked(model.data)
    }
}
