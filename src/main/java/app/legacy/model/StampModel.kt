package app.legacy.model

import app.data.source.database.StampRepository
import e1.a.c.d.KoinComponent
import e1.a.c.d.inject
import kotlinx.coroutines.runBlocking

/**
 * スタンプのリポジトリへアクセスするシングルトン。
 */
object StampModel : KoinComponent {
    val modelLazy by inject<StampRepository>()

    /**
     * スタンプをクリアする。完了まで呼び出し元のスレッドをブロックする。
     */
    fun clear() {
        runBlocking { modelLazy.clearStamps() }
    }
}
