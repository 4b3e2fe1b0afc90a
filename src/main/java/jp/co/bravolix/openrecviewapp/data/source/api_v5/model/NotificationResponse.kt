package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * ユーザーに向けた受信箱のお知らせ
 */
data class NotificationResponse(
    /**
     * お知らせのID
     */
    val id: Long?,
    /**
     * お知らせのタイトル
     */
    val title: String?,
    /**
     * お知らせの内容
     */
    val body: String?,
    /**
     * お知らせに紐づくViewer内のURL
     */
    val link_path: String?,
    /**
     * お知らせに紐づくWeb URL
     */
    val link_url: String?,
    /**
     * アイコン画像のURL
     */
    val icon_image_url: String?,
    /**
     * お知らせの既読状況
     */
    val is_read: Boolean?,
    /**
     * お知らせ種別
     */
    val notification_type: String?,
    /**
     * 作成日時
     */
    val created_at: String?
)
