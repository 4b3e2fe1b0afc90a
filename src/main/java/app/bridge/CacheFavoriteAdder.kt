/*
 * Flags the cached movie keyed by the item's id as favorite; a missing key changes nothing.
 */
package app.bridge

import app.chat.model.VideoItem
import app.network.cache.MovieCache

internal class CacheFavoriteAdder(
    private val input: VideoItem,
) {
    operator fun invoke() {
        MovieCache.getInstance().moviesByKey[input.id]?.isFavorite = true
    }
}
