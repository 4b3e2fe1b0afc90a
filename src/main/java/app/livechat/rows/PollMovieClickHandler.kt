/*
 * On click, builds share data from the row's poll and its mapped movie. It then asks the holder's
 * downloader to load the share text into the row's root view. On success it shares the built
 * content for the holder's activity, and on failure it passes the error message to onTitleChanged
 * when the activity is a BaseActivity.
 */
package app.livechat.rows

import android.view.View
import app.base.BaseActivity
import app.share.kit.ToastUtil
import app.chat.SystemChatItem.SystemPollChat
import app.error.AppError
import app.movie.mapper.MovieMapper
import app.poll.PollDetail
import app.poll.share.PollShareData

class PollMovieClickHandler(
    private val pollHolder: PollChatMessageViewHolder,
    private val item: SystemMessageItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item has to be a PollMessageItem, or this cast throws. A missing movie page or a
        // failed mapping ends the click quietly.
        val moviePlayPage = (item as PollChatMessageViewHolder.PollMessageItem).moviePlayPage ?: return
        val movie = MovieMapper.toKotlinMovie(moviePlayPage) ?: return
        // The message has to be a SystemPollChat for this cast to succeed.
        val poll = (item.systemMessage as SystemPollChat).poll

        PollShareData(PollDetail(poll, movie)).let { shareData ->
            pollHolder.repository.loadImageInto(
                view = pollHolder.binding.root,
                url = shareData.shareText,
                onError = {
                    (pollHolder.getActivity2() as? BaseActivity)?.onTitleChanged(AppError.fromThrowable(it).getErrorMessage())
                },
                onSuccess = {
                    pollHolder.getActivity2()?.let { context ->
                        ToastUtil.shareContent(shareData.buildShareContent().build(context), it)
                    }
                }
            )
        }
    }
}
