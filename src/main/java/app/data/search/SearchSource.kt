/*
 * Maps a query string to the flow of Unit returned by search.
 */
package app.data.search

import kotlinx.coroutines.flow.Flow

interface SearchSource {
    fun search(query: String): Flow<Unit>
}
