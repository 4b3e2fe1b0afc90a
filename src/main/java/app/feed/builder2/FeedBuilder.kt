/*
 * Suspending contract for the section builders; a null result means no section.
 */
package app.feed.builder2

import app.feed.FeedFrame
import app.feed.Section

interface FeedBuilder {

    suspend fun build(frame: FeedFrame): Section?
}
