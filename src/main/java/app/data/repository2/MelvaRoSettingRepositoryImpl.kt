/*
 * Reads and saves chat rule settings through UserApiService. Each operation pairs a chat-setting
 * call with a channel-setting call via awaitBoth, then merges the two responses into one
 * MelvaRoSetting with toMelvaRoSetting.
 */
package app.data.repository2

import app.base.awaitBoth
import app.base.checkResponse
import app.base.toMelvaRoSetting
import app.chat.model.MelvaRoSetting
import app.data.api2.UserApiService
import app.data.repository.ProfileSource
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelSettingRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChatSettingRequest

/**
 * チャットルール設定取得と保存
 */
class MelvaRoSettingRepositoryImpl(private val authorized: UserApiService) :
    ProfileSource {

    /**
     * Chat and channel settings come from two endpoints and are fetched together; a
     * MelvaRoSetting needs both, so a failure in either fails the whole fetch.
     */
    override suspend fun getProfile() = awaitBoth(
        {
            // This lambda's result becomes chatSetting, the first component destructured after
            // awaitBoth, so it must stay first.
            authorized.getChatSetting().checkResponse().nonNullItem
        },
        {
            authorized.getChannelSetting().checkResponse().nonNullItem
        }
    ).let { (chatSetting, channelSetting) ->
        chatSetting.toMelvaRoSetting(channelSetting)
    }

    /**
     * The returned value is built from the two update responses, not from melvaRoSetting itself.
     */
    override suspend fun updateProfile(melvaRoSetting: MelvaRoSetting) = awaitBoth(
        {
            // Each limit sends its isEnable flag, but only three send threshold.value, because
            // limitedWarnedUserChat has no threshold here. The rule text goes as chat_rule.
            authorized.updateChatSetting(
                ChatSettingRequest(
                    limited_continuous_chat = melvaRoSetting.limitedContinuousChat.isEnable,
                    continuous_chat_threshold = melvaRoSetting.limitedContinuousChat.threshold.value,
                    limited_unfollower_chat = melvaRoSetting.limitedUnfollowerChat.isEnable,
                    unfollower_chat_threshold = melvaRoSetting.limitedUnfollowerChat.threshold.value,
                    limited_fresh_user_chat = melvaRoSetting.limitedFreshUserChat.isEnable,
                    fresh_user_chat_threshold = melvaRoSetting.limitedFreshUserChat.threshold.value,
                    limited_warned_user_chat = melvaRoSetting.limitedWarnedUserChat.isEnable,
                    chat_rule = melvaRoSetting.melvaRo
                )
            ).checkResponse().nonNullItem
        },
        {
            // The terms-required flag is the only channel field, so it travels in its own request.
            authorized.updateChannelSetting(
                ChannelSettingRequest(
                    chat_terms_required = melvaRoSetting.isRequiredChatTerms
                )
            ).checkResponse().nonNullItem
        }
    ).let { (chatSetting, channelSetting) ->
        chatSetting.toMelvaRoSetting(channelSetting)
    }
}
