/*
 * Pairs a chapter with a selectable flag; its title is the display text.
 */
package movie.watch.chapter.ui

import app.chat.model.Chapter

data class ChapterItem(
    val chapter: Chapter,
    val selectable: Boolean
) {
    override fun toString(): String = chapter.title
}
