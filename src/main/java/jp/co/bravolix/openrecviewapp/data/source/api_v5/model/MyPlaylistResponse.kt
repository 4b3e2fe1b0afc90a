/*
 * Carries one playlist's data: its identity, title, thumbnails in three sizes, type, timestamps,
 * added movies and captures, stats, creating channel, visibility and sort order.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Every property is nullable, so any field may be null. The movie and capture lists can be null as
 * well as empty. Dates stay as unparsed strings.
 */
data class MyPlaylistResponse(
    /**
     * プレイリストID
     */
    val id: String?,
    /**
     * プレイリストタイトル
     */
    val title: String?,
    /**
     * プレイリストサムネイル画像URL
     */
    val thumbnail_image_url: String?,
    /**
     * プレイリストサムネイル画像URL（大）
     */
    val l_thumbnail_image_url: String?,
    /**
     * プレイリストサムネイル画像URL（小）
     */
    val s_thumbnail_image_url: String?,
    /**
     * プレイリストタイプ
     */
    val playlist_type: String?,
    /**
     * 作成日
     */
    val created_at: String?,
    /**
     * 更新日
     */
    val updated_at: String?,
    /**
     * プレイリストに追加した動画リスト
     */
    val playlist_movies: List<PlaylistMovieResponse>?,
    /**
     * プレイリストに追加したスクリーンショットリスト
     */
    val playlist_captures: List<PlaylistCaptureResponse>?,
    /**
     * プレイリストの各数
     */
    val stats: PlaylistStatsResponse?,
    /**
     * プレイリストを作成したチャンネル
     */
    val playlist_channel: UserResponse?,
    /**
     * 公開・非公開
     */
    val is_public: Boolean?,
    /**
     * ソート順
     */
    val sort_type: String?,
    val include_specified: Boolean?
)
