/*
 * A function object whose token is fixed at construction. Each call delegates the list and token
 * to CoroutineUtils.filterByKeyword and returns that result unchanged.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

/**
 * A list transform for mapData bound to one token: the movie with that id is dropped.
 */
class ReloadRequest(private val token: String) : (List<VideoItem>) -> List<VideoItem> {
    override fun invoke(list: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.filterByKeyword(list, token)
    }
}
