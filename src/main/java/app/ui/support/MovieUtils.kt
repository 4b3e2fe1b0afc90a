@file:JvmName("MovieUtils")

package app.ui.support

import app.chat.model.BasicMovie2
import app.chat.model.BasicMovie2.FinishedMovie2
import app.chat.model.BasicMovie2.UploadedMovie2

/**
 * Only finished or uploaded movies with at least one view count as playable.
 */
fun isPlayableMovie(movie: BasicMovie2): Boolean {
    return (movie is FinishedMovie2 || movie is UploadedMovie2) && movie.totalViews > 0
}

fun isTotalViewsVisible(movie: BasicMovie2?): Boolean = movie != null && isPlayableMovie(movie)
