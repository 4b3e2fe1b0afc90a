/*
 * Pairs a user-sent chat message and its Long id with the sender.
 */
package app.chat

data class UserChat(
    val id: Long,
    val user: ChatUser,
    val message: String,
)
