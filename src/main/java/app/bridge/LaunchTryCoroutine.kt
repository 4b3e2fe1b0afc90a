package app.bridge

import app.domain.resource.Result2
import app.domain.resource.getOrThrow
import kotlinx.coroutines.CoroutineScope

/**
 * 実行結果を取り出してリスナに渡すコルーチン起動
 *
 * @param listener リザルトリスナ
 * @param f コルーチン実行ブロック
 * @param T 実行結果の型
 */
internal inline fun <T> LaunchTryCoroutine(
        listener: ResultListener<T>, noinline f: suspend CoroutineScope.() -> Result2<T>) {
    LaunchCoroutine(listener) {
        // getOrThrow turns a failed Result2 into a throw, so LaunchCoroutine reports it through
        // onError.
        f().getOrThrow()
    }
}
