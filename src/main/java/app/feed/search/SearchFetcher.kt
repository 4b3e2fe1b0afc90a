/*
 * Declares a suspending fetch of a Capture list wrapped in Result2.
 */
package app.feed.search

import app.capture.Capture
import app.domain.resource.Result2

interface SearchFetcher {
    suspend fun fetchCaptures(): Result2<List<Capture>>
}
