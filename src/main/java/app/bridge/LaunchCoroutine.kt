/*
 * Runs a block on GlobalScope and passes its value to onSuccess, or converts any Throwable with
 * CoroutineUtils.toFenronorError and passes it to onError.
 */
package app.bridge

import app.legacy.observer.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * コルーチン起動
 *
 * @param listener リザルトリスナ
 * @param f コルーチン実行ブロック
 * @param T 実行結果の型
 */
internal inline fun <T> LaunchCoroutine(
        listener: ResultListener<T>, noinline f: suspend CoroutineScope.() -> T) {
    GlobalScope.launch {
        try {
            val result = f()
            // onSuccess is inside the try, so a throw from the listener also reaches onError.
            listener.onSuccess(result)
        } catch (throwable: Throwable) {
            val exception = CoroutineUtils.toFenronorError(throwable)
            listener.onError(exception)
        }
    }
}
