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
     * Each setter sends a request carrying only one field, leaving the others unset so that one
     * value is what the request changes.
     */
    override suspend fun updateSetting9(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled9 = value))

    override suspend fun updateSetting1(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled1 = value))

    override suspend fun updateSetting11(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled11 = value))

    /**
     * The text is sent together with isEnabled7 in a single request, so both change in one server
     * call.
     */
    override suspend fun updateSettingWithText(text: String, value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(text = text, isEnabled7 = value))

    /**
     * Pushes a setting to listeners without any server call.
     */
    override suspend fun emitSetting(setting: ChatWatchSetting) {
        updates.trySend(setting)
    }

    override suspend fun updateSetting3(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled3 = value))

    /**
     * The fetched value is also pushed to updates, so listeners see the server state without
     * calling fetch themselves.
     */
    override suspend fun fetch(): ChatWatchSetting =
        authorized.getChatSetting().unwrapResponse().nonNullItem.toChatWatchSetting().also {
            updates.trySend(it)
        }

    override suspend fun updateSetting2(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled2 = value))

    override suspend fun updateSetting4(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled4 = value))

    override suspend fun updateSetting8(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled8 = value))

    override suspend fun updateSetting10(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled10 = value))

    override suspend fun updateSetting6(value: Boolean): ChatWatchSetting =
        update(ChatSettingRequest(isEnabled6 = value))

    /**
     * Every setter and fetch pass through here, so each successful server response is pushed to
     * updates before being returned; a failed call throws from unwrapResponse and pushes nothing.
     */
    private suspend fun update(request: ChatSettingRequest): ChatWatchSetting =
        authorized.updateChatSetting(request).unwrapResponse().nonNullItem.toChatWatchSetting()
            .also { updates.trySend(it) }

    // Receives every fetched, updated or explicitly emitted setting.
    private val updates = kotlinx.coroutines.channels.ConflatedBroadcastChannel<ChatWatchSetting>()
}
