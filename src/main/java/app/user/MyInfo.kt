package app.user

/**
 * 自身のログイン情報
 */
data class MyInfo(
    /**
     * チャンネルを一意に識別するID
     */
    val channelId: String,
    /**
     * チャンネルを識別する数値のID
     */
    val legacyId: Long,
    /**
     * サービス全体でチャンネルを識別するユニークなキー
     */
    val userKey: String?,
    /**
     * チャンネルの表示名
     */
    val nickname: String,
    /**
     * アイコンのURL
     */
    val iconImageUrl: String,
    /**
     * 公式チャンネルかどうか
     */
    val isOfficial: Boolean,
)
