/*
 * Declares two suspend calls whose second argument, a target or copy id, may be null.
 */
package app.data.repository

interface ItemMover {
    suspend fun moveItem(itemId: String, targetPlaylistId: String?)

    suspend fun copyItem(originalId: String, copyId: String?)
}
