/*
 * Maps each chat display or muting option to a settings request sent through the authorized user
 * API, and turns the server's reply into a ChatWatchSetting. Every setter funnels through update,
 * which unwraps the response, converts its item and publishes the result to a conflated channel
 * before returning it. getChatSetting publishes fetched state the same way, while
 * setChatWatchSetting publishes a given value with no server call.
 */
package app.data.repository2

import app.base.toChatWatchSetting
import app.base.unwrapResponse
import app.chat.model.ChatWatchSetting
import app.data.api2.UserApiService
import app.data.repository.AccountSource
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChatSettingRequest

internal class ChatWatchSettingRepositoryImpl(
    private val authorized: UserApiService,
) : AccountSource {

    /**
     * Like the setters below except setPremiumSetting, this names a single request field; the
     * returned value is the full setting taken from the server reply.
     */
    override suspend fun setFixedPhraseHidden(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(is_fixed_phrase_hidden = value))

    override suspend fun setMuteUnauthenticatedUser(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(muted_unauthenticated_user = value))

    override suspend fun setSubsDurationHidden(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(is_subs_duration_hidden = value))

    /**
     * The name colour is sent together with is_premium_hidden in a single request, so both change
     * in one server call.
     */
    override suspend fun setPremiumSetting(text: String?, value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(name_color = text, is_premium_hidden = value))

    override suspend fun setChatWatchSetting(setting: ChatWatchSetting) {
        // trySend on a conflated channel does not suspend; the value replaces any older one, and
        // no request reaches the server.
        updates.trySend(setting)
    }

    override suspend fun setMutedFreshUser(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(muted_fresh_user = value))

    /**
     * The fetched value is also pushed to updates, so listeners see the server state without
     * calling getChatSetting themselves.
     */
    override suspend fun getChatSetting(): ChatWatchSetting =
        authorized.getChatSetting().unwrapResponse().nonNullItem.toChatWatchSetting().also {
            updates.trySend(it)
        }

    override suspend fun setMutedWarnedUser(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(muted_warned_user = value))

    override suspend fun setMutedBannedWord(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(muted_banned_word = value))

    override suspend fun setAdjustChatDelay(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(adjust_chat_delay = value))

    override suspend fun setSubsBadgeHidden(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(is_subs_badge_hidden = value))

    override suspend fun setSmallSizeStamp(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(is_small_size_stamp = value))

    /**
     * If any step of the chain throws, also never runs, so updates only receives settings built
     * from a server reply.
     */
    private suspend fun update(request: ChatSettingRequest): ChatWatchSetting =
        authorized.updateChatSetting(request).unwrapResponse().nonNullItem.toChatWatchSetting()
            .also { updates.trySend(it) }

    // Receives every fetched, updated or explicitly emitted setting.
    private val updates = kotlinx.coroutines.channels.ConflatedBroadcastChannel<ChatWatchSetting>()
}
