/*
 * Wraps a fixed keyword as a list transform that delegates to CoroutineUtils.filterByKeyword.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

/**
 * 固定の keyword でリストを処理する関数オブジェクト。
 */
internal class StringMatchFilter(private val keyword: String) : (List<VideoItem>) -> List<VideoItem> {
    override fun invoke(original: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.filterByKeyword(original, keyword)
    }
}
