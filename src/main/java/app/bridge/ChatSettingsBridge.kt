package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem

/**
 * チャット設定の共通の更新関連
 *
 */
interface ChatSettingsBridge {

    /**
     * チャット各設定の取得
     */
    fun fetchChatSetting(listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の表示/非表示の更新
     */
    fun setFixedPhraseHidden(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定のスパムフィルターの更新
     */
    fun setMutedUnauthenticatedUser(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の読み上げの更新
     */
    fun setAdjustChatDelay(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の読み上げMaxSpeedの更新
     */
    fun setSubsDurationHidden(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の読み上げModeの更新
     */
    fun setSmallSizeStamp(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の読み上げUserチャットの更新
     */
    fun setPremiumSetting(
        key: String?,
        enabled: Boolean,
        listener: ResultListener<ChatSettingItem>
    )

    /**
     * チャット設定の特定チャットの更新
     */
    fun setMutedFreshUser(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の配信終了時通知の更新
     */
    fun setMutedWarnedUser(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定のタイムスタンプ表示
     */
    fun setMutedBannedWord(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の最新に自動スクロール
     */
    fun setSubsBadgeHidden(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定データを保存
     */
    fun saveChatSetting(setting: ChatSettingItem?)
}
