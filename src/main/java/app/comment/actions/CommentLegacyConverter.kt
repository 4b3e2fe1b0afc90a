/*
 * Copies a domain comment field by field into a legacy comment item, then queues that item on the
 * view model's comment channel. A stamp or a yell, when present, becomes its own legacy item.
 * Boolean user states become integer flags.
 */
package app.comment.actions

import app.support.util.Logger2
import app.model.comment.Comment
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem
import kotlin.coroutines.Continuation

/**
 * Turns each comment of the movie's comment stream into the legacy item and queues it for the
 * comment list; the fragment collects the stream with it. The continuation argument of the
 * fragment's call is not used.
 */
class CommentLegacyConverter(
    private val viewModel: VideoCommentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Comment) -> Unit {

    override suspend fun invoke(element: Comment) = send(element)

    suspend fun send(element: Comment) {

        val data = CommentItem().apply {

            commentId = element.id

            // Top-level comments have no replyId and are stored as 0, so a null replyId becomes
            // 0L.
            commentReplyId = element.replyId ?: 0L

            comment = element.message

            // A comment without a stamp leaves stamp null; otherwise its id, group and image URL
            // are copied into a new StampItem.
            stamp = element.stamp?.run {

                StampItem().apply {

                    stampId = this@run.id
                    groupId = this@run.groupId
                    imageUrl = this@run.imageUrl
                }

            }

            userId = element.user.recxUserId

            userKey= element.user.id

            nickName = element.user.nickname

            iconFile = element.user.iconImageUrl

            userColor = element.chatSetting.nameColor

            // The legacy item takes these flags as integers: true becomes 1 and false becomes 0.
            setIsPremium(if(element.user.isPremium) 1 else 0)

            setIsFresh(if(element.user.isFresh) 1 else 0)

            setIsWarned(if(element.user.isWarned) 1 else 0)

            userType = if(element.user.isOfficial) 1 else 0

            userColor = element.chatSetting.nameColor

            setIsPremiumHidden(element.chatSetting.isPremiumHidden)

            // A missing yell stays null. If building the YellItem throws, the error is logged and
            // yell is set to null, so the comment is still sent.
            yell = element.yell?.runCatching {

                YellItem().apply {
                    this.id = this@runCatching.id
                    this.imageUrl =  this@runCatching.imageUrl
                    this.points = this@runCatching.points
                    this.yells = this@runCatching.yells
                    this.tickerSeconds = this@runCatching.duration
                }

            }?.getOrElse {
                Logger2.d(it.toString())
                null
            }

        }.also {

            it.setUser()
            // Suspends while the buffered channel is full, so conversion runs only as fast as the
            // comment consumer reads.
            viewModel.commentChannel.send(it)
        }
    }
}
