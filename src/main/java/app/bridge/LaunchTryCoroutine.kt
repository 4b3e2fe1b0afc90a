package app.bridge

import app.domain.resource.Result2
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
        // unwrap turns a failed Result2 into a throw, so LaunchCoroutine reports it through
        // onError.
        unwrap(f())
    }
}
