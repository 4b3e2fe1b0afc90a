/*
 * Click listener for a history row without a thumbnail. It is wired to the row's vote click, but
 * it reports the click to the listener as onPollClicked.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import android.view.View
import app.ui.epoxy.models.PollHistoryNoThmbnailBindingModel as PollVoteResultModel
import app.poll.history.PollHistoryPollViewData
import app.poll.history.PollHistoryViewData
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

class PollVoteClickHandler(
    private val pollDetail: PollHistoryPollViewData,
    private val viewData: PollHistoryViewData,
    private val controller: PollHistoryController
) : OnModelClickListener<PollVoteResultModel, DataBindingEpoxyModel.DataBindingHolder> {

    override fun onClick(model: PollVoteResultModel, parentView: DataBindingEpoxyModel.DataBindingHolder?, clickedView: View?, position: Int) {
        // It reads the clicked model's data, which the controller set to the row's PollDetail.
        controller.listener.onPollClicked(model.data)
    }
}
