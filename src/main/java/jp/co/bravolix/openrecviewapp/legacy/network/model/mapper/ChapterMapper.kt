/*
 * Builds chapter models from chapter items. Only "game" chapters are kept, each positioned at its
 * millisecond offset from startedAt. An item that throws while converting is logged and dropped by
 * the list overload.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model.mapper

import app.support.util.Logger2
import app.chat.model.Chapter
import app.viewer.main.core.util.toMillis
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChapterItem

fun ChapterItem.toModel(startedAt: String): Chapter? {
    var chapter: Chapter? = null
    try {
        if(type=="game") {
            // The position is clamped at zero: chapterAt 10:00:05 against startedAt 10:00:10 gives
            // -5000 ms, stored as 0.
            chapter = Chapter.GameChapter(
                id = id!!,
                title = title?:"",
                position = maxOf(0L, chapterAt.toMillis() - startedAt.toMillis()),
                game = game!!.toModel()
            )
        }
    } catch (e: Throwable) {
        Logger2.d(e.toString())
    }
    return chapter
}
fun List<ChapterItem>.toModel(startedAt: String): List<Chapter> = this.mapNotNull { it.toModel(startedAt = startedAt) }
