/*
 * Closed set of serializable message payloads: chat variants carry a low-latency flag, and comment
 * replies also carry the target comment's id.
 */
package messaging.content

import app.channel.state.Stamp
import app.yell.model.YellDetail
import java.io.Serializable

/**
 * Sealed, so a when over it can be exhaustive; Java serialization also needs Stamp and YellDetail
 * to be serializable.
 */
sealed class MessageContent : Serializable {
    data class ChatText(
        val message: String,
        val isLowLatency: Boolean
    ) : MessageContent()

    /**
     * Unlike ChatText, message may be null here, so a yell needs no text.
     */
    data class ChatYell(
        val message: String?,
        val yellDetail: YellDetail,
        val isLowLatency: Boolean
    ) : MessageContent()

    data class ChatStamp(
        val stamp: Stamp,
        val isLowLatency: Boolean
    ) : MessageContent()

    data class CommentReplyStamp(
        val stamp: Stamp,
        val commentId: Long
    ) : MessageContent()

    data class CommentReplyText(
        val message: String,
        val commentId: Long
    ) : MessageContent()

    data class CommentStamp(val stamp: Stamp) : MessageContent()

    data class CommentText(val message: String) : MessageContent()

    data class CommentYell(
        val message: String?,
        val yellDetail: YellDetail
    ) : MessageContent()
}
