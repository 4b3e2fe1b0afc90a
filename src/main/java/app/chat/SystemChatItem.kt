/*
 * Models system chat entries as a closed set: a plain message, or a message carrying a poll, each
 * with a Long id.
 */
package app.chat

import app.poll.Poll
import java.io.Serializable

sealed class SystemChatItem : Serializable {
    abstract val id: Long

    data class SystemChat(
        override val id: Long,
        override val message: String,
    ) : SystemChatItem(), ChatMessage

    data class SystemPollChat(
        override val id: Long,
        override val message: String,
        val poll: Poll,
    ) : SystemChatItem(), ChatMessage
}
