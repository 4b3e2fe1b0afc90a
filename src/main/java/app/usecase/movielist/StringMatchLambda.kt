/*
 * A function object that runs filterByQuery with its constructor query over each VideoItem list
 * passed to invoke.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.filterByQuery

class StringMatchLambda(val query: String): Function1<List<VideoItem>, List<VideoItem>> {
    override fun invoke(movies: List<VideoItem>): List<VideoItem> {
        return movies.filterByQuery(query)
    }
}
