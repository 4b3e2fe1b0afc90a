/*
 * Bridges chat for a video item between the user API and a socket connection. Sending goes through
 * `authorized.postChat` with different parameter sets: a stamp, a text message, or a
 * yell-highlighted message. Receiving subscribes to `socket.observeMessages` for the same movie
 * and maps each socket `Message` into a different model for each observe method.
 */
package app.data.repository2

import app.base.postChat
import app.base.toApiResponse
import app.base.toMovieChatModel
import app.base.toRefreshChatModel
import app.channel.state.Stamp
import app.chat.ChatUser
import app.chat.MemberNoticeChat
import app.chat.RefreshChat
import app.chat.SystemChatItem
import app.chat.UserChat
import app.chat.model.VideoItem
import app.data.api2.FeedApiService
import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository.SessionDataSource
import app.data.socket.SocketClient
import app.yell.model.YellDetail
import jp.co.bravolix.openrecviewapp.data.repository.error.DeletedStampException
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.QualityType
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import kotlinx.coroutines.flow.Flow

class ChatRepositoryImpl(
    private val external: FenronorV5Api,
    private val authorized: UserApiService,
    private val everyone: FeedApiService,
    private val socket: SocketClient,
) : SessionDataSource {

    /**
     * Posts a stamp-only chat with the Twitter flag fixed to true, whatever the caller's
     * authentication state.
     */
    override suspend fun syncSession(movie: VideoItem, isHighQuality: Boolean, stamp: Stamp) {
        val response = authorized.postChat(
            movie.id,
            QualityType.from(isHighQuality),
            stampId = stamp.id,
            isWithTwitterCheckedValue = true
        ).toApiResponse()
        // Status 21 means the stamp has been deleted
        if (response.status == 21) {
            // Status 21 is checked before `checkStatus` so that this case always surfaces as
            // `DeletedStampException`; a null server message becomes an empty string.
            throw DeletedStampException(response.message ?: "")
        }
        // Any status other than 21 is left to `checkStatus` to judge.
        response.checkStatus()
    }

    /**
     * Each observe method calls `observeMessages` separately, so three collectors on one movie
     * mean three subscriptions.
     */
    override fun observeEvents(movie: VideoItem): Flow<RefreshChat?> =
        socket.observeMessages(movie)
            .mapNotException {
                it.toRefreshChatModel
            }

    override fun observeChatItems(movie: VideoItem): Flow<SystemChatItem?> =
        socket.observeMessages(movie)
            .mapNotException {
                it.toMovieChatModel
            }

    override suspend fun loadDetails(
        movie: VideoItem,
        isHighQuality: Boolean,
        text: String?,
        isAuthenticated: Boolean?
    ): UserChat {
        // Unlike `syncSession`, `text` and `isAuthenticated` are passed through even when null,
        // and no stamp is sent.
        val chat = authorized.postChat(
            movie.id,
            QualityType.from(isHighQuality),
            text = text,
            isWithTwitterCheckedValue = isAuthenticated
        ).toApiResponse().nonNullItem

        return UserChat(
            id = chat.id!!,
            user = chat.user!!.let {
                ChatUser(
                    id = it.id,
                    recxUserId = it.recxuser_id,
                    nickname = it.nickname ?: "",
                    iconImageUrl = it.icon_image_url ?: "",
                    isAuthenticated = chat.is_authenticated ?: false
                )
            },
            message = chat.message ?: ""
        )
    }

    override suspend fun updateSession(
        movie: VideoItem,
        isHighQuality: Boolean,
        yell: YellDetail,
        text: String?,
        isAuthenticated: Boolean?,
    ) {
        // A null `text` is sent as an empty string here, whereas `loadDetails` forwards null
        // unchanged.
        authorized.postChat(
            movie.id,
            QualityType.from(isHighQuality),
            text = text ?: "",
            highlightedYellId = yell.yell.id,
            membershipPlanId = yell.leagueId,
            selectedFavoriteId = yell.selectedMember?.id,
            isWithTwitterCheckedValue = isAuthenticated
        ).toApiResponse().checkStatus()
    }

    override fun observeNotifications(movie: VideoItem): Flow<MemberNoticeChat?> =
        socket.observeMessages(movie)
            .mapNotException {
                // Only `PpvNotice` and `SubsNotice` map to a notice; every other message type
                // yields null from this lambda.
                when (it) {
                    is Message.PpvNotice -> MemberNoticeChat(
                        type = MemberNoticeChat.NoticeType.Ppv,
                        message = it.string
                    )
                    is Message.SubsNotice -> MemberNoticeChat(
                        type = MemberNoticeChat.NoticeType.Subs,
                        message = it.string
                    )
                    else -> null
                }
            }
}
