/*
 * Exposes these top-level checks to Java as static methods of MovieUtils, for deciding whether a
 * video item counts as playable.
 */
@file:JvmName("MovieUtils")

package app.ui.support

import app.chat.model.VideoItem

fun isPlayableMovie(movie: VideoItem): Boolean {
    return (movie is VideoItem.Archive || movie is VideoItem.Uploaded) && movie.totalViews > 0
}

fun isTotalViewsVisible(movie: VideoItem?): Boolean = movie != null && isPlayableMovie(movie)
