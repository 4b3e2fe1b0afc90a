package app.usecase.movielist

import app.legacy.observer.CoroutineUtils

/**
 * 固定の keyword でリストを処理する関数オブジェクト。
 */
internal class StringMatchFilter(private val keyword: String) : (List<Any>) -> List<Any> {
    /**
     * The keyword is fixed at construction, so every call filters by the same text.
     */
    override fun invoke(original: List<Any>): List<Any> {
        return CoroutineUtils.filterByKeyword(original, keyword)
    }
}
