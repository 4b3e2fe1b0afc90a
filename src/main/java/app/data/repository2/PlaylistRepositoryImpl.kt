/*
 * Runs playlist operations against two remote APIs: the authorized user API handles the signed-in
 * user's playlists and every change, and the external API reads other users' playlists. Each
 * change calls the server, maps the reply to PlaylistContent through toModel, and then publishes
 * the result on two shared buffered channels. One channel carries full playlist content and the
 * other carries list-level create, update and delete events. Callers read them through
 * observePosts and observeDrafts.
 */
package app.data.repository2

import app.base.toRequest
import app.base.toSummaryModel
import app.base.unwrapBody
import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository.DraftRepository
import app.data.source.preference.AppPreferences
import app.domain.sync.ListChange
import app.playlist2.ContentEntry
import app.playlist2.ItemType
import app.playlist2.PlaylistContent
import app.playlist2.PlaylistSummary
import app.time.toPlaylistCapture
import app.time.toPlaylistMovie
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ApiV5Response
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MyPlaylistResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5PlaylistSortType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5PlaylistType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.Response

class PlaylistRepositoryImpl(
    private val externalApi: FenronorV5Api,
    private val authorizedApi: UserApiService,
    private val preference: AppPreferences
) : DraftRepository {

    /**
     * Gets the full content after each update, sort, add or remove; with BUFFERED capacity a send
     * suspends only once the buffer is full.
     */
    private val playlistsFlow = Channel<PlaylistContent>(BUFFERED)

    /**
     * Gets list-level events: Create from confirmEntry, Delete from deleteDraft, and Update from
     * every apply call.
     */
    private val changesFlow = Channel<ListChange>(BUFFERED)

    override suspend fun updateSummary(
        playlistId: String,
        title: String?,
        isPublic: Boolean?,
        thumbnail: ContentEntry?
    ): PlaylistContent {
        val result = authorizedApi.updatePlaylist(
            playlistId = playlistId,
            playlistTitle = title,
            isPublic = isPublic,
            playlistSortType = null,
            avatarMovieId = thumbnail?.value?.id,
        ).toModel()
        // Publishes before returning, so observers get the same object the caller receives.
        result.apply()
        return result
    }

    override suspend fun sendBatch(playlist: PlaylistSummary, items: List<ContentEntry>): PlaylistContent {
        // Sends only the id list that matches the playlist's type. For a Movie playlist with items
        // a and b, playlistMovieIds is [a, b] and playlistCaptureIds is null.
        val result = authorizedApi.sortPlaylist(
            playlistId = playlist.id,
            playlistMovieIds = if (playlist.type == ItemType.Movie) items.map { it.id } else null,
            playlistCaptureIds = if (playlist.type == ItemType.Capture) items.map { it.id } else null
        ).toModel()
        result.apply()
        return result
    }

    override suspend fun submitEntry(playlist: PlaylistSummary, item: ContentEntry) {
        when (playlist.type) {
            ItemType.Movie -> authorizedApi.deletePlaylistMovie(playlist.id, item.id)
            ItemType.Capture -> authorizedApi.deletePlaylistCaptureItem(playlist.id, item.id)
        }
        // The delete reply is not mapped; the playlist is fetched again so observers get its full
        // current content.
        authorizedApi.getPlaylist(playlist.id).toModel().apply()
    }

    override suspend fun deleteDraft(playlistId: String) {
        authorizedApi.deletePlaylist(playlistId)
        // Deletion publishes only a Delete event; nothing goes to playlistsFlow.
        changesFlow.send(ListChange.Delete(playlistId))
    }

    /**
     * receiveAsFlow on a Channel hands each event to only one collector, even when several collect
     * at once.
     */
    override fun observeDrafts() = changesFlow.receiveAsFlow()

    override fun observePosts() = playlistsFlow.receiveAsFlow()

    override suspend fun updateEntry(playlist: PlaylistSummary, id: String): PlaylistContent {
        val result = when (playlist.type) {
            ItemType.Movie -> authorizedApi.addMovieToPlaylist(playlist.id, id).toModel()
            ItemType.Capture -> authorizedApi.addCaptureToPlaylist(playlist.id, id).toModel()
        }
        result.apply()
        return result
    }

    override suspend fun findEntry(id: String, userId: String): PlaylistContent {
        // If we are requesting internal playlist, just use authorized api
        if (userId == preference.getSessionToken()) {
            return authorizedApi.getPlaylist(id).toModel()
        }

        // The external reply is used directly as the playlist, without the nonNullItem step that
        // toModel applies.
        val response = externalApi.getPlaylist(id).unwrapBody()
        // Any playlist_type other than the Capture value, including null, is mapped to MovieList.
        return if (response.playlist_type == V5PlaylistType.Capture.value) {
            PlaylistContent.CaptureList(
                response.toSummaryModel(),
                response.playlist_captures.orEmpty().map { it.toPlaylistCapture() }
            )
        } else {
            PlaylistContent.MovieList(
                response.toSummaryModel(),
                response.playlist_movies.orEmpty().map { it.toPlaylistMovie() }
            )
        }
    }

    override suspend fun confirmEntry(
        type: ItemType,
        title: String,
        isPublic: Boolean
    ): PlaylistContent {
        val response = authorizedApi.createPlaylist(
            title = title,
            type = type.toRequest(),
            isPublic = isPublic,
            playlistSortType = V5PlaylistSortType.User,
        )
        val result = response.toModel()
        // Creation emits only a Create event carrying the summary; playlistsFlow gets nothing.
        changesFlow.send(ListChange.Create(result.summary))
        return result
    }

    override suspend fun removeEntry(playlist: PlaylistSummary, id: String) {
        when (playlist.type) {
            ItemType.Movie -> authorizedApi.removeMovieFromPlaylist(playlist.id, id)
            ItemType.Capture -> authorizedApi.removeCaptureFromPlaylist(playlist.id, id)
        }
        authorizedApi.getPlaylist(playlist.id).toModel().apply()
    }

    /**
     * Maps an authorized-API reply to content by unwrapping the body and taking nonNullItem. A
     * null movie or capture list becomes an empty list, so the result always has a list.
     */
    private fun Response<ApiV5Response<MyPlaylistResponse>>.toModel() =
        unwrapBody().nonNullItem.let { login ->
            if (login.playlist_type == V5PlaylistType.Capture.value) {
                PlaylistContent.CaptureList(
                    login.toSummaryModel(),
                    login.playlist_captures.orEmpty().map { it.toPlaylistCapture() }
                )
            } else {
                PlaylistContent.MovieList(
                    login.toSummaryModel(),
                    login.playlist_movies.orEmpty().map { it.toPlaylistMovie() }
                )
            }
        }

    /**
     * Sends the content first and the summary Update second; either send can suspend the caller
     * while its buffer is full.
     */
    private suspend fun PlaylistContent.apply() {
        playlistsFlow.send(this)
        changesFlow.send(ListChange.Update(summary))
    }
}
