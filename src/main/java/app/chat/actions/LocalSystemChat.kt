package app.chat.actions

import app.chat.ChatMessage

/**
 * Class used to hold all the data for local notification.
 */
data class LocalSystemChat(
    override val message: String
) : ChatMessage
