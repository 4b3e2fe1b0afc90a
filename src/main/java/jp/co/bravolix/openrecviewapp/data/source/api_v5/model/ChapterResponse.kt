/*
 * Groups five nullable fields, so even id and game may be missing.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ChapterResponse(
        val id: String?,
        val type: String?,
        val game: GameResponse?,
        val title: String?,
        val chapter_at: String?
)
