/*
 * Holds one chat message plus per-row flags, and derives the visibility rules the holders read in
 * bind. Restoring cancels muting, and muting suppresses the speaking badge.
 */
package app.livechat.rows

import app.list.rows.RowItem
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem

abstract class ChatMessageRow(viewType: Int,
                              @JvmField val message: ChatMessageItem
): RowItem(viewType) {

    /**
     * Compared with message.userId in isSentByUser. It stays 0 until set.
     */
    @JvmField var userId: Long = 0
    @JvmField var channelMuted: Boolean = false
    @JvmField var speaking: Boolean = false
    @JvmField var flagged: Boolean = false
    @JvmField var highlighted: Boolean = false
    @JvmField var pinned: Boolean = false
    @JvmField var lowLatency: Boolean = false
    @JvmField var smallStamp: Boolean = false

    // this message is hidden when:
    // * it is muted AND
    // * it was not sent by the logged-in user
    val isHidden: Boolean
        get() = isMuted && !(AccountStore.isLoggedIn() && AccountStore.getUserId() == message.userId)

    /**
     * If speaking is true but the row is muted, the result is false.
     */
    val isSpeaking: Boolean
        get() = speaking && !isMuted

    val isLowLatencyMarked: Boolean
        get() = message.isQualityTypeLowLatency && lowLatency

    /**
     * For example, a message muted by its own flag or by channelMuted counts as muted, unless
     * isRestore is set, in which case it does not.
     */
    val isMuted: Boolean
        get() = (message.isMessageMute || channelMuted) && !message.isRestore

    val isSentByUser: Boolean
        get() = userId == message.userId
}
