package app.poll.share

import android.content.Context
import android.content.Intent
import app.chat.model.VideoItem
import app.endpoints.ServiceUrls
import app.poll.PollDetail
import java.io.File

/**
 * What is shared for a poll: a text naming the poll and its movie's page, and the poll's image,
 * which is downloaded first and attached through [asCompleted].
 */
class PollShareData(
    val pollDetail: PollDetail,
    val isShowResult: Boolean = pollDetail.poll.isFinished,
    val imageFile: File? = null,
) {
    /**
     * Address of the image to download and share: the result image once the poll has finished and
     * its result is shown, otherwise the poll's own image.
     */
    val shareText: String
        get() = pollDetail.poll.let { poll ->
            (if (isShowResult && poll.isFinished) poll.voteThumbnailUrl else poll.pollThumbnailUrl)
                ?: poll.pollThumbnailUrl.orEmpty()
        }

    /** The same data with the downloaded image attached. */
    fun asCompleted(imageFile: File?): PollShareData =
        PollShareData(pollDetail, isShowResult, imageFile)

    fun buildShareContent(): ShareContent {
        val movie = pollDetail.movie
        val path = if (movie is VideoItem.Uploaded) "movie/" else "live/"
        return ShareContent("${pollDetail.poll.title}\n${ServiceUrls.webUrl}$path${movie.id}")
    }

    /**
     * The text of a share, turned into a send intent; ToastUtil.shareContent attaches the image to
     * it and shows the chooser.
     */
    class ShareContent(val text: String) {
        fun createIntent(context: Context): Intent =
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }

        fun build(context: Context): Intent = createIntent(context)
    }
}
