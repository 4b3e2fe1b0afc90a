/*
 * Immutable history of playlist items with a cursor; changes return new copies.
 */
package app.player.history

data class PlayerHistory(
    val list: List<PlaylistItem> = emptyList(),
    val index: Int = 0
) {

    fun current(): PlaylistItem? = list.getOrNull(index)

    fun hasPrevious(): Boolean = index > 0

    fun hasNext(): Boolean = index + 1 < list.size

    fun pushItem(item: PlaylistItem): PlayerHistory {
        // Entries after index are dropped: pushing x at index 1 of [a,b,c] gives [a,b,x].
        val newList = list.take(index + 1) + item
        return PlayerHistory(
            list = newList,
            index = newList.lastIndex
        )
    }

}
