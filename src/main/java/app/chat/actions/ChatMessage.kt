/*
 * Wraps a ChatMessageItem with display settings and computes, once at construction, whether to
 * show the premium mark, whether the message is muted, and the name color.
 */
package app.chat.actions

import app.account.ColorPalette
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem

/**
 * Class used to hold all the data for chat message to display.
 */
data class ChatMessage(
    val message: ChatMessageItem,
    val convertMessage: String?,
    val enabledOutline: Boolean,
    val chatTextColor: Int,
    val isSpecial: Boolean,
    val isOwnerBlacklist: Boolean,
    val isMemberOnly: Boolean
) {
    val premiumShown: Boolean =
        message.isPremium() && (!message.isPremiumHidden() || isSpecial)

    /**
     * A restored message is never muted, even when its owner is blacklisted.
     */
    val muted: Boolean =
        (message.isMessageMute || isOwnerBlacklist) && !message.isRestore

    val nameColor: Int = ColorPalette.colorFor(message.userId, message.userColor)
}
