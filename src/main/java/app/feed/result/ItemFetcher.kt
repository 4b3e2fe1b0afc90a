/*
 * Declares a suspending fetch of items whose Result2 carries only Unit, so no items are returned
 * here.
 */
package app.feed.result

import app.domain.resource.Result2

interface ItemFetcher {
    suspend fun fetchItems(): Result2<Unit>
}
