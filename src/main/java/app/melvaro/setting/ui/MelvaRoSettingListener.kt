/*
 * Turns edits from the chat-rule controller into new settings in the view model. Each change
 * callback copies the current settings with one field replaced and puts the copy into dataLive,
 * while start asks the view model to refresh. latestSettings is left untouched, so after an edit
 * the view model's close sees a difference and asks for confirmation before leaving.
 */
package app.melvaro.setting.ui

import app.chat.model.MelvaRoSetting
import app.domain.resource.Resource
import jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule.MelvaRoSettingActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule.MelvaRoSettingController

/**
 * チャットルール設定の変更リスナー
 */
internal class MelvaRoSettingListener(private val owner: MelvaRoSettingActivity) :
    MelvaRoSettingController.Listener {

    /**
     * 共通の設定更新処理
     *
     * 現在の設定がなければ何もしない
     */
    private fun updateSetting(modifySettings: MelvaRoSetting.() -> MelvaRoSetting) {
        val viewModel = owner.viewModel
        // Before any settings have arrived, getCurrentSettings is null and the edit is dropped.
        val settings = viewModel.getCurrentSettings() ?: return
        // Writing dataLive also feeds the canSave mediator, so save availability is recomputed
        // after each edit.
        viewModel.dataLive.value = Resource(settings.modifySettings())
    }

    /**
     * チャットルール同意必須設定の変更イベント
     */
    override fun onRequiredChatTermsChanged(enabled: Boolean): Unit =
        updateSetting { copy(isRequiredChatTerms = enabled) }

    /**
     * フォロワー以外のチャット制限の変更イベント
     */
    override fun onUnfollowerChatChanged(value: MelvaRoSetting.LimitedUnfollowerChat): Unit =
        updateSetting { copy(limitedUnfollowerChat = value) }

    /**
     * 連続投稿の制限の変更イベント
     */
    override fun onContinuousChatChanged(value: MelvaRoSetting.LimitedContinuousChat): Unit =
        updateSetting { copy(limitedContinuousChat = value) }

    /**
     * 警告済みユーザーのチャット制限の変更イベント
     */
    override fun onWarnedUserChatChanged(value: MelvaRoSetting.LimitedWarnedUserChat): Unit =
        updateSetting { copy(limitedWarnedUserChat = value) }

    /**
     * 新規ユーザーのチャット制限の変更イベント
     */
    override fun onFreshUserChatChanged(value: MelvaRoSetting.LimitedFreshUserChat): Unit =
        updateSetting { copy(limitedFreshUserChat = value) }

    /**
     * チャットルール本文の変更イベント
     */
    override fun onMelvaRoChanged(value: String): Unit = updateSetting { copy(melvaRo = value) }

    /**
     * 更新イベント
     */
    override fun start(): Unit = owner.viewModel.refresh()
}
