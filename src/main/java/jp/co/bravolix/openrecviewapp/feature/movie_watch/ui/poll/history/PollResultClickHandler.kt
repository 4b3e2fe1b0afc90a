/*
 * Click listener for the live poll item. It forwards the clicked model's PollDetail to the
 * controller's listener as a poll click.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import android.view.View
import app.poll.PollDetail
import app.ui.epoxy.models.PollHistoryLiveBindingModel as PollDetailModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

class PollResultClickHandler(
    private val pollDetail: PollDetail,
    private val controller: PollHistoryController
) : OnModelClickListener<PollDetailModel, DataBindingEpoxyModel.DataBindingHolder> {

    override fun onClick(model: PollDetailModel, parentView: DataBindingEpoxyModel.DataBindingHolder?, clickedView: View?, position: Int) {
        // The model's bound data is sent, which is the same PollDetail the controller passed to
        // data().
        controller.listener.onPollClicked(model.data)
    }
}
