package app.livechat.rows

import app.list.rows.RowItem
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem

abstract class ChatMessageRow(viewType: Int,
                              val message: ChatMessageItem
): RowItem(viewType) {

    /**
     * Zero until set; isSentByUser compares it with message.userId.
     */
    var userId: Long = 0
    var isMutedByChannel: Boolean = false
    var speaking: Boolean = false
    var flagged: Boolean = false
    var highlighted: Boolean = false
    var pinned: Boolean = false
    var lowLatency: Boolean = false
    var smallStamp: Boolean = false

    // this message is hidden when:
    // * it is muted OR
    // * the user is logged in and it was not sent by them
    val isHidden: Boolean
        get() = isMuted || (AccountStore.isLoggedIn() && AccountStore.getUserId() != message.userId)

    /**
     * Muted messages never show the speaking marker.
     */
    val isSpeaking: Boolean
        get() = speaking && !isMuted

    val isLowLatencyMarked: Boolean
        get() = message.isQualityTypeLowLatency && lowLatency

    /**
     * A restored message is never muted, whether muted per message or by the channel.
     */
    val isMuted: Boolean
        get() = (message.isMessageMute || isMutedByChannel) && !message.isRestore

    val isSentByUser: Boolean
        get() = userId == message.userId
}
