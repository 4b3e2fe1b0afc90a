/*
 * Builds the Epoxy model list for a poll history screen from a Resource that may be missing,
 * loading, failed or loaded. Each rebuild takes exactly one branch: no models, a full loading
 * item, a retry error item, an empty state, or the optional live poll followed by one row per
 * history poll. Clicks go through small handler objects that keep this controller and call its
 * listener. The listener is therefore read when a click happens, not when the model is built.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import android.content.res.Resources
import app.poll.PollDetail
import app.domain.resource.Resource
import app.ui.epoxy.models.pollDetailModel
import app.ui.epoxy.models.pollVoteResultModel
import app.poll.history.PollHistoryPollViewData
import app.poll.history.PollHistoryViewData
import app.base.addEmptyState
import app.base.addLoadingFull
import app.poll.history.pollHistoryItemModel
import app.base.errorStateModel
import e.a.a.a.b.a.binding.Startable
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class PollHistoryController(
    internal val listener: PollHistoryListener,
    private val resources: Resources
) : TypedEpoxyController<Resource<PollHistoryViewData>>() {

    /**
     * Callbacks for this screen. Because the interface extends Startable, the error item's retry
     * can call start() on the same listener.
     */
    interface PollHistoryListener : Startable {
        fun onVoteClicked(movie: PollHistoryPollViewData)
        fun onOptionClicked(movie: PollHistoryPollViewData)
        fun onPollClicked(poll: PollDetail)
    }

    init {
        // With duplicate filtering on, Epoxy drops any later model whose id was already added in
        // the same build. A live poll whose id also appears in the history therefore shows only
        // once, as the live item.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: Resource<PollHistoryViewData>?) {
        val listener = this.listener
        when {
            // Null data adds no models, so the list is cleared.
            data == null -> {
                // nop
            }
            // Only loading with no previous value shows the full loading item. Loading that still
            // holds a value fails this test and the next one, so it reaches the else branch and
            // shows the cached content.
            data.isLoadingWithoutValue() -> {
                addLoadingFull()
            }
            // A failed load shows a single full-width error item. Clicking it calls start() on the
            // listener.
            data.isFailed() -> {
                errorStateModel {
                    id("error")
                    onClickListener(PollRetryClickListener(listener))
                    spanSizeOverride(PollHistoryGridSpan.SPAN_ZERO)
                }
            }
            else -> {
                // A value of null here ends the build with no models.
                val value = data.value ?: return
                when {
                    // When there is no content, only the empty state is added, and both the live
                    // poll and the history are skipped.
                    value.hasNoContent -> {
                        addEmptyState(
                            imageResId = R.drawable.icon_vote,
                            message = resources.getString(R.string.message_empty_poll)
                        )
                    }
                    else -> {
                        // display live poll
                        value.livePoll?.let { pollDetail ->
                            pollDetailModel {
                                id(pollDetail.poll.id)
                                data(pollDetail)
                                onClickListener(PollResultClickHandler(pollDetail, this@PollHistoryController))
                                // The live poll fills a whole grid row.
                                spanSizeOverride(PollHistoryGridSpan.SPAN_ONE)
                            }
                        }
                        // display poll history
                        value.historyPolls.forEach { pollViewData ->
                            when {
                                // Polls with thumbnails get the thumbnail item; any other poll gets
                                // the read-only vote result.
                                pollViewData.pollDetail.poll.hasThumbnail -> {
                                    // thumbnail poll with poll, vote and option actions
                                    pollHistoryItemModel {
                                        // The row gets three handlers built from the same data.
                                        // Each differs only in its index: 0 for a poll click, 1
                                        // for a vote click, 2 for an option click.
                                        id(pollViewData.pollDetail.poll.id)
                                        data(pollViewData)
                                        // The same screen-wide play flag is applied to every row.
                                        enabledMovie(value.isEnabledPlay)
                                        onPollClick(PollOptionClickHandler(0, pollViewData, value, this@PollHistoryController))
                                        onVoteClick(PollOptionClickHandler(1, pollViewData, value, this@PollHistoryController))
                                        onOptionClick(PollOptionClickHandler(2, pollViewData, value, this@PollHistoryController))
                                    }
                                }
                                else -> {
                                    // display poll results without thumbnail
                                    pollVoteResultModel {
                                        id(pollViewData.pollDetail.poll.id)
                                        data(pollViewData.pollDetail)
                                        enabledMovie(value.isEnabledPlay)
                                        // Its handler reports onPollClicked with the model's
                                        // PollDetail, not onVoteClicked.
                                        onVoteClick(PollVoteClickHandler(pollViewData, value, this@PollHistoryController))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
