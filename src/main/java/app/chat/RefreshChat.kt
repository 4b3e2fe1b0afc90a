/*
 * Carries a cache key and refresh targets; isMovieTarget is true when MOVIE is among them.
 */
package app.chat

data class RefreshChat(
    val targets: List<RefreshTarget>,
    val cacheKey: String,
) {
    val isMovieTarget: Boolean = targets.contains(RefreshTarget.MOVIE)

    enum class RefreshTarget {
        MOVIE,
    }
}
