/*
 * Holds a chapter's id, type, game, title and time; not an Item.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class ChapterItem(
    val id: String?,
    val type: String?,
    val game: GameV5Item?,
    val title: String?,
    val chapterAt: String?
)
