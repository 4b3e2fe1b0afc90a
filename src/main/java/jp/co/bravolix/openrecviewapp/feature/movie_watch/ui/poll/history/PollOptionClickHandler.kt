/*
 * One listener class serves the three click targets of a thumbnail history row. The index passed
 * at construction picks which listener callback runs.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import android.view.View
import app.poll.history.PollHistoryThumbnailModel as PollHistoryItemModel
import app.poll.history.PollHistoryPollViewData
import app.poll.history.PollHistoryThumbnailView
import app.poll.history.PollHistoryViewData
import com.airbnb.epoxy.OnModelClickListener

class PollOptionClickHandler(
    private val index: Int,
    private val pollDetail: PollHistoryPollViewData,
    private val viewData: PollHistoryViewData,
    private val controller: PollHistoryController
) : OnModelClickListener<PollHistoryItemModel, PollHistoryThumbnailView> {

    override fun onClick(model: PollHistoryItemModel, parentView: PollHistoryThumbnailView?, clickedView: View?, position: Int) {
        // 0 sends the row's PollDetail to onPollClicked. 1 sends the whole row data to
        // onVoteClicked, and 2 sends it to onOptionClicked. Each case reads the clicked model's
        // data, so the result always reflects what is bound at click time.
        when (index) {
            0 -> {
                controller.listener.onPollClicked(model.data.pollDetail)
            }
            1 -> {
                controller.listener.onVoteClicked(model.data)
            }
            2 -> {
                controller.listener.onOptionClicked(model.data)
            }
            else -> throw NullPointerException()
        }
    }
}
