/*
 * Wraps a fixed tag as a list-to-list function that delegates to CoroutineUtils.filterByTag.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

internal class TagFilterFunction(val tag: String) :
    (List<VideoItem>) -> List<VideoItem> {
    override fun invoke(items: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.filterByTag(items, tag)
    }
}
