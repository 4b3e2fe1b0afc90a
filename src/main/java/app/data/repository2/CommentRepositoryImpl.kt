/*
 * Posts comments, stamps, yell comments and replies for an uploaded video through the authorized
 * user API. Each parsed response is turned into a Comment and pushed, tagged with the video id,
 * onto a buffered channel exposed as commentFlow. All five apply methods follow the same path: one
 * API call, then parseResponse, then emitComment. An event is emitted only after parsing returns.
 * The channel is the only shared state.
 */
package app.data.repository2

import app.base.booleanOrFalse
import app.base.parseResponse
import app.base.toDate
import app.base.toSubsModel
import app.base.toYellProduct
import app.channel.state.Stamp
import app.chat.model.VideoItem
import app.data.api2.UserApiService
import app.data.repository.EntryUpdater
import app.domain.sync.CommentEvent
import app.model.comment.Comment
import app.time.EpochTime
import app.yell.model.YellDetail
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ApiV5Response
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CommentResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class CommentRepositoryImpl(
    private val authorized: UserApiService,
) : EntryUpdater {
    /**
     * BUFFERED capacity lets send return without waiting for a collector until the buffer fills;
     * after that, emitComment, and with it the posting call, suspends until events are consumed.
     */
    private val commentChannel = Channel<CommentEvent>(Channel.BUFFERED)

    /**
     * receiveAsFlow fans out, so with several collectors each event reaches only one of them, and
     * events sent before anyone collects stay buffered.
     */
    override val commentFlow: Flow<CommentEvent> = commentChannel.receiveAsFlow()

    override suspend fun applyNote(
        movie: VideoItem.Uploaded,
        message: String,
        isPremiumHidden: Boolean?,
    ) {
        // The nullable isPremiumHidden is forwarded unchanged as the comment-terms consent flag.
        val contents =
            authorized.postComment(movie.id, message, consentedCommentTerms = isPremiumHidden )
                .parseResponse()
        emitComment(movie, contents)
    }

    override suspend fun applyChange(
        movie: VideoItem.Uploaded,
        yellDetail: YellDetail,
        message: String?,
        isPremiumHidden: Boolean?,
    ) {
        // A null message becomes an empty string, so a yell can be posted without text; the yell
        // id ties the comment to that yell.
        val contents = authorized.postComment(
            movie.id,
            message.orEmpty(),
            yellId = yellDetail.yell.id,
            consentedCommentTerms = isPremiumHidden
        ).parseResponse()
        emitComment(movie, contents)
    }

    override suspend fun applyLimit(
        movie: VideoItem.Uploaded,
        replyId: Long,
        message: String,
        isPremiumHidden: Boolean?,
    ) {
        // replyId names the comment being answered; this reply carries text, while applyAmount
        // replies with a stamp instead.
        val contents = authorized.postCommentReply(
            movie.id,
            replyId,
            message = message,
            consentedCommentTerms = isPremiumHidden
            ).parseResponse()
        emitComment(movie, contents)
    }

    override suspend fun applyAmount(
        movie: VideoItem.Uploaded,
        replyId: Long,
        stamp: Stamp,
    ) {
        // Stamp replies fix the consent flag to true, the same as top-level stamps in applyTag.
        val contents =
            authorized.postCommentReply(movie.id, replyId, stampId = stamp.id, consentedCommentTerms = true)
                .parseResponse()
        emitComment(movie, contents)
    }

    override suspend fun applyTag(movie: VideoItem.Uploaded, stamp: Stamp) {
        // Stamps always post with consentedCommentTerms set to true; the caller cannot choose.
        val contents = authorized.postComment(movie.id, stampId = stamp.id, consentedCommentTerms = true)
            .parseResponse()
        emitComment(movie, contents)
    }

    /**
     * Maps the API item into the domain Comment; id, stamp group_id, user and chat_setting use !!
     * and throw NullPointerException when absent, so such a response fails the posting call
     * instead of emitting.
     */
    private suspend fun emitComment(movie: VideoItem.Uploaded, apiResponse: ApiV5Response<CommentResponse>) {
        val comment = apiResponse.nonNullItem
        // reply_id values of 1 or less become null, so 0 gives no reply link while 42 is kept; a
        // missing created_at falls back to EpochTime.EPOCH, and a missing stamp or yell stays
        // null.
        commentChannel.send(
            CommentEvent(
                movie.id,
                Comment(
                    id = comment.id!!,
                    replyId = comment.reply_id?.takeIf { it > 1 },
                    message = comment.message.orEmpty(),
                    createdAt = comment.created_at?.toDate() ?: EpochTime.EPOCH,
                    stamp = comment.stamp?.run {
                        Comment.Stamp(
                            id = id,
                            groupId = group_id!!,
                            imageUrl = image_url.orEmpty()
                        )
                    },
                    yell = comment.yell?.toYellProduct(),
                    user = comment.user!!.run {
                        // Each nullable user flag goes through booleanOrFalse, so an absent
                        // is_premium reads as not premium.
                        Comment.User(
                            id = id,
                            recxUserId = recxuser_id,
                            nickname = nickname.orEmpty(),
                            iconImageUrl = icon_image_url.orEmpty(),
                            isPremium = is_premium.booleanOrFalse(),
                            isOfficial = is_official.booleanOrFalse(),
                            isFresh = is_fresh.booleanOrFalse(),
                            isWarned = is_warned.booleanOrFalse()
                        )
                    },
                    chatSetting = comment.chat_setting!!.run {
                        // is_premium_hidden defaults to false when absent; after this only the
                        // first entry of badges is mapped, and an empty or missing list leaves
                        // badge null.
                        Comment.ChatSetting(
                            nameColor = name_color,
                            isPremiumHidden = is_premium_hidden.booleanOrFalse()
                        )
                    },
                    badge = comment.badges?.firstOrNull()?.toSubsModel()
                )
            )
        )
    }
}
