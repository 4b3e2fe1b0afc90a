package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import android.view.View
import app.movie.watch.PollVoteResultModel
import app.poll.history.PollHistoryPollViewData
import app.poll.history.PollHistoryViewData
import x0.a.a.j
import x0.a.a.s0

/**
 * Clicking a finished poll's vote result opens its detail.
 */
class PollVoteClickHandler(
    private val pollDetail: PollHistoryPollViewData,
    private val viewData: PollHistoryViewData,
    private val controller: PollHistoryController
) : s0<PollVoteResultModel, j.a> {

    override fun a(model: PollVoteResultModel, parentView: j.a?, clickedView: View?, position: Int) {
        // Reports onPollClicked, not onVoteClicked, because finished polls only show their detail.
        controller.listener.onPollClicked(model.data)
    }
}
