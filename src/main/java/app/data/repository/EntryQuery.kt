/*
 * Declares one suspend call that maps a FeedScope to a list of FeedFrame.
 */
package app.data.repository

import app.feed.FeedFrame
import app.feed.FeedScope

interface EntryQuery {
    suspend fun queryEntries(filter: FeedScope): List<FeedFrame>
}
