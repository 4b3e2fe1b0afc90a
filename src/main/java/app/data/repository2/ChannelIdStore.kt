/*
 * Keeps an in-memory set of channel IDs in a StateFlow that starts as null, meaning never set.
 * Observers get nothing until a first write. Every mutation replaces the whole set, so each
 * collector sees a new snapshot.
 */
package app.data.repository2

import app.data.repository.TagStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.asStateFlow

internal class ChannelIdStore(): TagStore {
    private val channelIds = MutableStateFlow<Set<String>?>(null)

    override fun observeTags(): Flow<Set<String>> = channelIds.filterNotNull()

    override fun add(channelId: String) {
        // orEmpty treats an unset store as empty, so the first add yields a one-element set.
        val current = channelIds.value.orEmpty()
        channelIds.value = current + channelId
    }

    override fun removeTag(channelId: String) {
        val current = channelIds.value.orEmpty()
        // Removing an absent ID still writes a new, equal set.
        channelIds.value = current.filterNot { it == channelId }.toSet()
    }

    override fun clear() {
        channelIds.value = emptySet()
    }

    override fun reset() {
        // 尚未设置过时初始化为空集合
        if (channelIds.value == null) clear()
    }

    override fun replaceAll(list: Set<String>) {
        channelIds.value = list
    }
}
