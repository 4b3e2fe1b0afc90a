/*
 * Holds a chat participant's identity, display data and authentication flag.
 */
package app.chat

import java.io.Serializable

data class ChatUser(
    val id: String,
    val recxUserId: Long,
    val nickname: String,
    val iconImageUrl: String,
    val isAuthenticated: Boolean,
) : Serializable
