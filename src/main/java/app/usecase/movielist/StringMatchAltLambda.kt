/*
 * Wraps filterByQuery as a function object that applies its fixed query to whatever VideoItem list
 * it is invoked with.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.filterByQuery

class StringMatchAltLambda(val query: String) :Function1<List<VideoItem>, List<VideoItem>> {
    override fun invoke(movies: List<VideoItem>): List<VideoItem> {
        return movies.filterByQuery(query)
    }
}
