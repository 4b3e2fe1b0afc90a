/*
 * Adds and removes favorite games through the remote API and passes each outcome to listeners
 * through two buffered channels. importRecord turns the add response into a GameDetail and sends
 * it to the flow from observeLatest. exportRecord sends the removed game's id to the flow from
 * observeHeader. listHistory is a plain fetch whose query value is chosen by the stat kind.
 * Because receiveAsFlow delivers each channel element to only one collector, each event reaches a
 * single subscriber.
 */
package app.data.repository2

import app.base.toDetailModel
import app.base.unwrapBody
import app.data.api.ApiV3
import app.data.api2.UserApiService
import app.data.repository.RecordSource
import app.game.model.Game2
import app.game.model.GameDetail
import app.game.model.StatKind
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.text.SimpleDateFormat
import java.util.Locale

class FavoriteGameRepositoryImpl(
    private val authorized: UserApiService,
    private val apiV3: ApiV3
) : RecordSource {

    /**
     * Once the buffer fills with uncollected events, send suspends the caller of importRecord or
     * exportRecord until a collector drains it.
     */
    private val favoriteChannel = Channel<GameDetail>(Channel.BUFFERED)
    private val favoriteIdChannel = Channel<String>(Channel.BUFFERED)

    override suspend fun importRecord(game: Game2) {
        // The local apiV3 shadows the property, and inside the with block bare names refer to
        // fields of the response data.
        val apiV3 = apiV3.addFavoriteGame(game.legacyId).unwrapBody()
        val detail = with(apiV3.nonNullData) {
            GameDetail(
                Game2(
                    id = identify_id!!,
                    legacyId = game_id!!,
                    title = title ?: "",
                    introduction = introduce ?: "",
                    iconUrl = title_file ?: "",
                    coverUrl = title_file ?: "",
                    thumbnailUrl = background_file ?: "",
                    playStoreUrl = play_store_url
                ),
                GameDetail.Stats(
                    total_live_views ?: 0, last_update_at?.let {
                        // A fresh formatter per call shares no parser state between concurrent
                        // imports; a timestamp not matching the pattern makes parse throw, so
                        // nothing is sent.
                        SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss",
                            Locale.US
                        ).parse(it)
                    }, creaters ?: 0, movies ?: 0
                )
            )
        }
        // Sent only after every field converted, so a missing id or game_id (which throws above)
        // never reaches listeners.
        favoriteChannel.send(detail)
    }

    override suspend fun listHistory(kind: StatKind): List<GameDetail> {
        // The when is exhaustive over StatKind, so a new kind will not compile until it is given a
        // query value.
        val param = when (kind) {
            StatKind.LiveViews -> "live_views"
            StatKind.CreatorCount -> "creator_count"
            StatKind.MovieCount -> "movie_count"
        }
        val response = authorized.getFavoriteGames(param).unwrapBody()
        return response.nonNullItems.map { v -> v.toDetailModel() }
    }

    override fun observeLatest(): Flow<GameDetail> {
        return favoriteChannel.receiveAsFlow()
    }

    override fun observeHeader(): Flow<String> {
        return favoriteIdChannel.receiveAsFlow()
    }

    override suspend fun exportRecord(game: Game2) {
        // Only a confirmed removal reaches listeners; a failed request throws before the id is
        // sent.
        apiV3.removeFavoriteGame(game.legacyId).unwrapBody()
        favoriteIdChannel.send(game.id)
    }
}
