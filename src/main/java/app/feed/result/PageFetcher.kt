/*
 * Declares a suspending fetch of a page whose Result2 carries only Unit, so no page data is
 * returned here.
 */
package app.feed.result

import app.domain.resource.Result2

interface PageFetcher {
    suspend fun fetchPage(): Result2<Unit>
}
