/*
 * Declares a paged source of ChannelCaptureCondition values with a loading flag exposed as a flow
 * and a call that removes a search by its query.
 */
package app.feed.search

import app.capture.ChannelCaptureCondition
import app.data.base.PagedSource
import kotlinx.coroutines.flow.Flow

interface SearchRepository : PagedSource<ChannelCaptureCondition> {
    fun removeSearch(query: String)
    val isLoading: Flow<Boolean>
}
