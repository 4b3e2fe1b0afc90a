/*
 * Wraps the injected StampRepository so that callers outside coroutines can clear stamps
 * synchronously.
 */
package app.legacy.model

import app.data.source.database.StampRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.runBlocking

/**
 * スタンプのリポジトリへアクセスするシングルトン。
 */
object StampModel : KoinComponent {
    /**
     * Koin resolves the repository on first access.
     */
    val modelLazy by inject<StampRepository>()

    /**
     * スタンプをクリアする。完了まで呼び出し元のスレッドをブロックする。
     */
    fun clear() {
        runBlocking { modelLazy.clearStamps() }
    }
}
