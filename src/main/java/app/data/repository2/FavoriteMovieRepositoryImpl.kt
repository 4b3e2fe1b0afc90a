/*
 * Wraps the authorized user API's favorite-movie calls and reports each change only after the
 * server accepts it. Removals emit the movie id on one channel, and additions emit the movie the
 * server returns on another. Observers therefore see confirmed changes rather than optimistic
 * ones.
 */
package app.data.repository2

import app.base.orThrow
import app.chat.model.VideoItem
import app.data.api2.UserApiService
import app.data.repository.NoteSource
import app.game.model.SortKey
import app.time.toModels
import app.time.toMovie
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class FavoriteMovieRepositoryImpl(
    private val authorized: UserApiService
) : NoteSource {

    /**
     * Both channels are buffered and read through receiveAsFlow, so each value reaches only one
     * collector, and with no collector, sends suspend once the buffer fills.
     */
    private val movieChannel = Channel<VideoItem>(Channel.BUFFERED)
    private val idChannel = Channel<String>(Channel.BUFFERED)

    /**
     * orThrow runs before send, so a failed delete emits nothing.
     */
    override suspend fun markUnread(id: String) {
        authorized.deleteFavoriteMovie(id).orThrow()
        idChannel.send(id)
    }

    override suspend fun markRead(id: String) {
        val movie = authorized.addFavoriteMovie(id).orThrow().nonNullItem.toMovie()
        movieChannel.send(movie)
    }

    /**
     * The sort key maps to the server's field names, for example TotalViews sorts on "total_views".
     */
    override suspend fun listNotes(
        key: SortKey,
        page: Int
    ): List<VideoItem> = authorized
        .getFavoriteMovies(
            sort = when (key) {
                SortKey.FavoritedAt -> "created_at"
                SortKey.TotalViews -> "total_views"
            },
            page = page,
        )
        .orThrow()
        .nonNullItems
        .toModels()

    /**
     * True only when the server returns a non-null item for this id; a failed call throws instead
     * of yielding false.
     */
    override suspend fun hasItem(id: String) =
        authorized.getFavoriteMovie(id).orThrow().nullableItem != null

    override fun observeIds(): Flow<String> = idChannel.receiveAsFlow()

    override fun observeSelection(): Flow<VideoItem> = movieChannel.receiveAsFlow()
}
