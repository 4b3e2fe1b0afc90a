/*
 * Contract over a set of String tags: add, remove, replace all, clear, reset, and observe as a
 * Flow.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow

interface TagStore {
    fun clear()
    fun add(tag: String)
    fun replaceAll(savedTags: Set<String>)
    fun observeTags(): Flow<Set<String>>
    fun removeTag(tag: String)
    fun reset()
}
