package app.chat.actions

import app.chat.ChatEntry

/**
 * Class used to hold all the data for local notification.
 */
data class LocalSystemChat(
    override val message: String
) : ChatEntry
