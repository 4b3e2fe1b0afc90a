/*
 * Declares session work for each VideoItem: three Flows of nullable chat items (refresh, member
 * notice and system), plus suspend calls that sync with a Stamp, load a nullable UserChat or
 * update with a YellDetail. Every call takes the target VideoItem, and each suspend call also
 * takes an isLightWeight flag.
 */
package app.data.repository

import app.chat.model.VideoItem
import app.chat.RefreshChat
import app.chat.MemberNoticeChat
import app.chat.UserChat
import app.chat.SystemChatItem
import app.channel.state.Stamp
import app.yell.model.YellDetail
import kotlinx.coroutines.flow.Flow

interface SessionDataSource {
    suspend fun syncSession(
        target: VideoItem,
        isLightWeight: Boolean,
        stamp: Stamp,
    )

    fun observeEvents(target: VideoItem): Flow<RefreshChat?>

    fun observeNotifications(target: VideoItem): Flow<MemberNoticeChat?>

    /**
     * A nullable noChatRestrictions flag gives three cases: true, false and null. The result is
     * null when no details are returned.
     */
    suspend fun loadDetails(
        target: VideoItem,
        isLightWeight: Boolean,
        message: String?,
        noChatRestrictions: Boolean?,
    ): UserChat?

    suspend fun updateSession(
        target: VideoItem,
        isLightWeight: Boolean,
        withdraw: YellDetail,
        message: String?,
        noChatRestrictions: Boolean?,
    )

    /**
     * The Flow is typed to emit null, so collectors must handle null items.
     */
    fun observeChatItems(target: VideoItem): Flow<SystemChatItem?>
}
