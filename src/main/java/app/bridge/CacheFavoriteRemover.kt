/*
 * Clears the favorite flag on the cached movie with the given key; a missing key changes nothing.
 */
package app.bridge

import app.network.cache.MovieCache

internal class CacheFavoriteRemover(
    private val input: String,
) {
    operator fun invoke() {
        MovieCache.getInstance().moviesByKey[input]?.isFavorite = false
    }
}
