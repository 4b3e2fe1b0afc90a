/*
 * Contract returning the Information entries for a tag, suspending.
 */
package app.data.repository

import app.timeline2.Information

interface TagLookup {
    suspend fun findTags(tag: String): List<Information>
}
