package app.legacy.model

import app.data.source.database.YellReplyDatabase
import e1.a.c.d.KoinComponent
import e1.a.c.d.inject
import kotlinx.coroutines.runBlocking

/**
 * エールへの返信の表示済み状態を扱うシングルトン。
 */
object YellReplyModel : KoinComponent {
    val modelLazy by inject<YellReplyDatabase>()

    /**
     * 表示済み判定。完了まで呼び出し元のスレッドをブロックする。
     */
    fun isShown(id: Long, entityId: Long): Boolean = runBlocking { modelLazy.isShown(id, entityId) }

    /**
     * 表示済み保存。完了まで呼び出し元のスレッドをブロックする。
     */
    fun saveShown(id: Long, entityId: Long) {
        runBlocking { modelLazy.save(id, entityId) }
    }
}
