/*
 * Carries unread inbox counts: a total, the same count split into important and normal, and the
 * news' last activity time as a string.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * 受信箱種別ごとの未読件数ステータス
 */
data class NotificationCountResponse(
    /**
     * 未読件数
     */
    val unread_count: Int?,
    /**
     * 種別ごとの未読件数
     */
    val unread_count_by_type:CountByType?,
    /**
     * お知らせの最終アクティビティ日時
     */
    val news_last_activity:String?
 ){
    data class CountByType(
        /**
         * 重要な種別の件数
         */
        val important: Int?,
        /**
         * 通常種別の件数
         */
        val normal: Int?
    )
}
