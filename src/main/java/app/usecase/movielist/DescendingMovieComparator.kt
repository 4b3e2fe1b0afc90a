/*
 * Compares video items by totalViews, with the arguments swapped before the numeric helper.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

class DescendingMovieComparator<T>: Comparator<T> {
    override fun compare(
        o: T,
        o1: T
    ): Int {
        // A non-VideoItem argument throws ClassCastException despite the generic T.
        val item1 = o as VideoItem
        val item2 = o1 as VideoItem
        return CoroutineUtils.compareNumbers(item2.totalViews,item1.totalViews)
    }
}
