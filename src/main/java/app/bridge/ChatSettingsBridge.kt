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
    fun fetchChatSettings(listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の表示/非表示の更新
     */
    fun updateChatVisibility(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定のスパムフィルターの更新
     */
    fun updateChatSpamFilter(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の読み上げの更新
     */
    fun updateChatSound(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の読み上げMaxSpeedの更新
     */
    fun updateChatSpeed(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の読み上げModeの更新
     */
    fun updateChatFilter(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の読み上げUserチャットの更新
     */
    fun updateChatUserSetting(
        key: String,
        enabled: Boolean,
        listener: ResultListener<ChatSettingItem>
    )

    /**
     * チャット設定の特定チャットの更新
     */
    fun updateChatHighlight(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の配信終了時通知の更新
     */
    fun updateChatNotification(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定のタイムスタンプ表示
     */
    fun updateChatTimestamp(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定の最新に自動スクロール
     */
    fun updateChatAutoScroll(enabled: Boolean, listener: ResultListener<ChatSettingItem>)

    /**
     * チャット設定データを保存
     */
    fun saveChatSetting(setting: ChatSettingItem)
}
