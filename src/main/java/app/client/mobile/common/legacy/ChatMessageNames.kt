/*
 * Builds the name line model for a chat message from the sender's fields on message and the
 * display flags already held on the ChatMessage, with both badge values looked up through
 * CoroutineUtils.
 */
package app.client.mobile.common.legacy

import app.chat.actions.ChannelName
import app.chat.actions.ChatMessage
import app.legacy.observer.CoroutineUtils

/**
 * The name line of a chat message: nickname in the user's colour with the user's badges, and the
 * subscription badge and tier unless the user hides them.
 */
fun ChatMessage.toChannelName(): ChannelName {
    // Read once so that both badge lookups below get the same badge.
    val badge = message.subsBadge
    return ChannelName(
        nickname = message.userName,
        userColor = nameColor,
        isOfficial = message.isOfficial(),
        isModerator = message.isModerator(),
        isPremium = premiumShown,
        isFresh = message.isFresh(),
        isWarned = message.isWarned(),
        subsBadgeUrl = CoroutineUtils.getSubsBadgeUrl(badge, message, true),
        subsTierAndMonth = CoroutineUtils.getChatBadgeUrl(badge, message, true),
        enabledOutline = enabledOutline,
    )
}
