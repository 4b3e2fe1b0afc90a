package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import android.view.View
import app.poll.PollDetail
import app.movie.watch.PollDetailModel
import x0.a.a.j
import x0.a.a.s0

/**
 * Opens the poll detail from the live poll card.
 */
class PollResultClickHandler(
    private val pollDetail: PollDetail,
    private val controller: PollHistoryController
) : s0<PollDetailModel, j.a> {

    override fun a(model: PollDetailModel, parentView: j.a?, clickedView: View?, position: Int) {
        // Passes the model's bound data, so the constructor pollDetail is not what reaches the
        // listener.
        controller.listener.onPollClicked(model.data)
    }
}
