/*
 * Keeps one playlist's content up to date by feeding several repository streams into transformData
 * of ResourceFlowWatch. sendMessage must run first: it stores the ids that fetchData reads and
 * launches collectors in the caller's scope. Deletion of the playlist is reported as a Unit on a
 * channel exposed through observeEvents.
 */
package app.data.usecase.playlist

import app.data.repository.ActionDispatcher
import app.data.repository.DraftRepository
import app.data.repository.TokenStore
import app.data.watch.ResourceFlowWatch
import app.domain.request.EventRequests
import app.domain.sync.ListChange
import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class PlaylistWatchUseCaseImpl(
    private val playlistRepository: DraftRepository,
    private val movieRepository: TokenStore,
    private val captureRepository: ActionDispatcher,
) : ResourceFlowWatch<PlaylistContent>(), EventRequests {
    /**
     * Set only by sendMessage; calling fetchData before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playlistId: String
    private lateinit var channelId: String

    /**
     * A buffered channel lets send usually return without waiting for a collector, and
     * receiveAsFlow hands each event to a single collector only.
     */
    private val events = Channel<Unit>(Channel.BUFFERED)

    override suspend fun fetchData(): PlaylistContent {
        return playlistRepository.findEntry(playlistId, channelId)
    }

    override fun observeEvents(): Flow<Unit> {
        return events.receiveAsFlow()
    }

    /**
     * Each call launches five more collectors. The post and draft filters capture the parameter
     * id, so earlier collectors keep matching the old playlist.
     */
    override fun sendMessage(playlistId: String, channelId: String, scope: CoroutineScope) {
        this.playlistId = playlistId
        this.channelId = channelId

        // 再生リストの監視
        playlistRepository.observePosts()
            .filter { it.summary.id == playlistId }
            .onEach { playlist ->
                transformData { playlist }
            }
            .launchIn(scope)
        // Only a Delete change for this playlist emits an event. Other change kinds are dropped.
        playlistRepository.observeDrafts()
            .filter { it.id == playlistId }
            .filterIsInstance<ListChange.Delete>()
            .onEach {
                events.send(Unit)
            }
            .launchIn(scope)

        movieRepository.observeToken()
            .onEach { movie ->
                transformData(DeletedMovieFilter(movie))
            }.launchIn(scope)

        // Only CaptureList content is rewritten, and other content passes through unchanged.
        captureRepository.observeResult()
            .onEach { capture ->
                transformData { data ->
                    if (data is PlaylistContent.CaptureList) {
                        data.copy(
                            items = data.items.map { item ->
                                if (item.value?.id == capture.id) {
                                    // The entry keeps its own id. For example, a matching item
                                    // whose capture is not public gets a null value.
                                    ContentEntry.CaptureEntry(
                                        id = item.id,
                                        value = if (capture.isPublic) {
                                            capture
                                        } else {
                                            null
                                        },
                                    )
                                } else {
                                    item
                                }
                            }
                        )
                    } else {
                        data
                    }
                }
            }.launchIn(scope)

        captureRepository.observeMessage()
            .onEach { tag ->
                transformData(DeletedCaptureFilter(tag))
            }.launchIn(scope)
    }
}
