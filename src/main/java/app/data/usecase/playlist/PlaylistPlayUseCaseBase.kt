/*
 * Wraps a playlist watch source as a request store that tracks one current content id and exposes
 * the playlist from that id onward. Source data passes through DataFlow, which casts each resource
 * to the concrete playlist type, and is then combined with the id set by applyFilter. Because null
 * ids are filtered out, the combined flows emit nothing until applyFilter has run once. Cast and
 * lookup errors become a Resource carrying the exception instead of being thrown. Enqueue, refresh
 * and loadMore just forward to the source.
 */
package app.data.usecase.playlist

import app.domain.request.RequestStore
import app.domain.resource.Identifiable
import app.domain.resource.Resource
import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

abstract class PlaylistPlayUseCaseBase<T : PlaylistContent, U: Identifiable>(
    private val playlistType: Class<T>,
    private val entityType: Class<U>,
) : RequestStore<T, U> {
    abstract fun playlistSource(): PlaylistWatchUseCaseImpl

    /**
     * Stays null until applyFilter is called; as a StateFlow it does not re-emit when the same id
     * is set again.
     */
    private val currentContentId = MutableStateFlow<String?>(null)

    override fun enqueue(summary: PlaylistSummary, scope: CoroutineScope) {
        playlistSource().sendMessage(summary.id, summary.channel.id, scope)
    }

    // The current entry followed by the entries after it; empty when the current id is not in the playlist.
    override fun pendingRequests(): Flow<Resource<List<ContentEntry>>> =
        data.combine(currentContentId.filterNotNull()) { resource, contentId ->
            try {
                val playlist = resource.value
                // A missing playlist keeps the value null, so the loading flag and exception still
                // reach collectors.
                val seq = if (playlist == null) {
                    null
                } else {
                    val entry = playlist.findById(contentId)
                    if (entry != null) listOf(entry) + playlist.getItemsAfter(contentId) else emptyList()
                }

                Resource(seq, resource.exception, resource.isLoading)
            } catch (err: Throwable) {
                // Any throw from the lookups becomes an error resource with no value that keeps
                // the source's loading flag.
                Resource(exception = err, isLoading = resource.isLoading)
            }
        }

    override fun allItems(): Flow<Resource<List<U>>> =
        data.combine(currentContentId.filterNotNull()) { resource, contentId ->
            try {
                val playlist = resource.value
                val seq = if (playlist == null) {
                    null
                } else {
                    // Unlike pendingRequests, this does not prepend the found entry. Each content
                    // is cast to U, and a mismatch throws ClassCastException, which the catch
                    // below handles.
                    playlist.getContentsAfter(contentId).map(::castItem)
                }

                Resource(seq, resource.exception, resource.isLoading)
            } catch (err: Throwable) {
                Resource(exception = err, isLoading = resource.isLoading)
            }
        }

    /**
     * Class.cast throws ClassCastException when content is not a U.
     */
    private fun castItem(content: Identifiable): U = entityType.cast(content)

    private fun castPlaylistResource(resource: Resource<out PlaylistContent>): Resource<T> {
        return try {
            // The cast runs only on a non-null value, so a loading or failed resource keeps its
            // null value.
            val typedValue = resource.value?.let(playlistType::cast)
            Resource(typedValue, resource.exception, resource.isLoading)
        } catch (err: Throwable) {
            Resource(exception = err, isLoading = resource.isLoading)
        }
    }

    override suspend fun refresh() {
        playlistSource().refresh()
    }

    override suspend fun loadMore() {
        playlistSource().loadMore()
    }

    /**
     * CurrentFlow skips null playlists, so while loading the last loaded playlist is still used.
     * It emits null when the id is not found, and distinctUntilChanged drops equal repeats. The
     * cast here is not wrapped in try, so a mismatch reaches the collector as an exception.
     */
    override fun currentItem(): Flow<U?> = CurrentFlow(data).combine(currentContentId.filterNotNull()) { playlist, contentId ->
        playlist.findById(contentId)?.value?.let(entityType::cast)
    }.distinctUntilChanged()

    /**
     * Each read builds a new wrapper over whatever playlistSource().data returns at that moment.
     */
    override val data: Flow<Resource<T>>
        get() = DataFlow(playlistSource().data)

    override val state: Resource<T>
        get() = castPlaylistResource(playlistSource().state)

    override fun applyFilter(contentId: String) {
        currentContentId.value = contentId
    }

    /**
     * Synchronous snapshot of the same lookup. It returns null when no id is set, no playlist is
     * loaded, or nothing follows the id.
     */
    override fun firstItem(): U? {
        val currentId = currentContentId.value ?: return null
        return state.value?.getContentsAfter(currentId)?.firstOrNull()?.let(::castItem)
    }

    // Re-emits the source playlist resources cast to the concrete playlist type.
    private inner class DataFlow(private val source: Flow<Resource<PlaylistContent>>): Flow<Resource<T>> {
        override suspend fun collect(collector: FlowCollector<Resource<T>>) {
            source.collect(DataFlowCollector(collector))
        }

        private inner class DataFlowCollector(
            private val collector: FlowCollector<Resource<T>>
        ): FlowCollector<Resource<PlaylistContent>> {
            override suspend fun emit(value: Resource<PlaylistContent>) {
                // Casting happens per emission, so an error is reported in that one resource and
                // collection carries on.
                collector.emit(castPlaylistResource(value))
            }
        }
    }

    // Emits only the non-null values of the source resources.
    private class CurrentFlow<T : Any>(private val source: Flow<Resource<T>>) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(CurrentFlowCollector(collector))
        }

        private inner class CurrentFlowCollector(private val collector: FlowCollector<T>): FlowCollector<Resource<T>> {
            override suspend fun emit(value: Resource<T>) {
                val state = value.value
                // Resources without a value, such as loading or error states, are dropped rather
                // than forwarded.
                if (state != null) {
                    collector.emit(state)
                }
            }
        }
    }
}
