/*
 * Fetches an image for the poll's share text. A failure publishes the exception as an error
 * message, and a success publishes completed share data through the share event.
 */
package app.poll.history

import app.domain.resource.Result2
import app.poll.share.PollShareData

/** [PollHistoryPollViewData] に対する共有シートを表示する. */
suspend fun PollHistoryViewModel.shareAction(poll: PollHistoryPollViewData) {
    val pollShareData = PollShareData(poll.pollDetail, poll.isShowResult)
    when (val result = downloader.fetchImageFile(pollShareData.shareText)) {
        is Result2.Failure -> errorMessage.value = result.exception
        is Result2.Success -> share.value = pollShareData.asCompleted(result.value)
    }
}
