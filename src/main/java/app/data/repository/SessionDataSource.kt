package app.data.repository

import app.chat.model.VideoItem
import app.chat.RefreshChat
import app.chat.MemberNoticeChat
import app.chat.UserChat
import app.chat.SystemChatItem
import app.channel.state.Stamp
import app.yell.model.YellDetail
import kotlinx.coroutines.flow.Flow

/**
 * Per-video session contract; every member is keyed by the same VideoItem.
 */
interface SessionDataSource {
    /**
     * Suspends until the sync call finishes; settings may be null.
     */
    suspend fun syncSession(
        videoId: VideoItem,
        fetchRecords: Boolean,
        settings: Stamp?,
    )

    /**
     * Emitted values are nullable, so collectors must handle null states.
     */
    fun observeStates(videoId: VideoItem): Flow<RefreshChat?>

    /**
     * A null emission means no member notice is available for this video.
     */
    fun observeEvents(videoId: VideoItem): Flow<MemberNoticeChat?>

    /**
     * A nullable fetchItems flag gives three cases: true, false and null. The result is null when
     * no details are returned.
     */
    suspend fun loadDetails(
        videoId: VideoItem,
        ignoreCooldown: Boolean,
        uniqueId: String?,
        fetchItems: Boolean?,
    ): UserChat?

    suspend fun updateSession(
        videoId: VideoItem,
        play: Boolean,
        movie: YellDetail?,
        text: String,
        autoSkipIntro: Boolean?,
    )

    /**
     * Error flow for one video; a null emission carries no error.
     */
    fun observeErrors(videoId: VideoItem): Flow<SystemChatItem?>
}
