/*
 * Gives blocking access to the YellReplyDatabase for callers outside coroutines. isShown and
 * saveShown each run one suspend call under runBlocking, keyed by the id and entityId pair.
 */
package app.legacy.model

import app.data.source.database.YellReplyDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.runBlocking

/**
 * エールへの返信の表示済み状態を扱うシングルトン。
 */
object YellReplyModel : KoinComponent {
    /**
     * Koin resolves the database on first access, not when the object initialises.
     */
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
