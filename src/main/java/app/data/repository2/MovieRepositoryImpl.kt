/*
 * Implements TokenStore by forwarding playback status, positions and subscriptions for a movie to
 * the socket client, and by deleting studio movies through the authorized API. Each successful
 * deletion sends the movie id into a buffered channel that observeToken exposes as a flow.
 * observeItems narrows the socket's message stream down to device-limit signals. findItem builds a
 * MovieDetail from the public movie response, merges in user-specific detail when logged in, and
 * then stores the chat watch setting.
 */
package app.data.repository2

import app.base.booleanOrFalse
import app.base.toMelvaRoSetting
import app.base.toChatWatchSetting
import app.base.toDate
import app.base.toGameModel
import app.base.toMovieMedia
import app.base.toPpvEvent
import app.base.toUserModel
import app.base.unwrapBody
import app.chat.ChatDefaults
import app.chat.model.Chapter
import app.chat.model.MovieCast
import app.chat.model.MovieDetail
import app.chat.model.MovieDetail.AuthenticatedInfo
import app.chat.model.MovieDetail.ChannelDetail
import app.chat.model.VideoItem
import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.source.preference.AppPreferences
import app.data.repository.AccountSource
import app.data.repository.TokenStore
import app.time.toMembership
import app.time.toMovie
import app.data.socket.SocketClient
import app.ppv.MoviePpvEvent
import app.settings.general.SocketSetting
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow

class MovieRepositoryImpl(
    private val external: FenronorV5Api,
    private val authorized: UserApiService,
    private val socket: SocketClient,
    private val auth: AppPreferences,
    private val chatWatchSettingRepository: AccountSource
) : TokenStore {
    // Ids of movies deleted through this repository, for observers.
    private val deletedMovieIds = Channel<String>(Channel.BUFFERED)

    override suspend fun saveRecord(
        movie: VideoItem,
        setting: SocketSetting
    ) {
        socket.sendMovieStatus(movie, setting)
    }

    override fun storeToken(
        movie: VideoItem,
        owner: String
    ) {
        socket.subscribe(movie, owner)
    }

    override fun observeToken(): Flow<String> = deletedMovieIds.receiveAsFlow()

    /**
     * The id is sent only after unwrapBody returns, so a failed delete emits nothing. Because
     * receiveAsFlow reads the channel directly, each id reaches only one collector, not every
     * observer.
     */
    override suspend fun deleteToken(movieId: String) {
        authorized.deleteStudioMovie(movieId).unwrapBody()
        deletedMovieIds.send(movieId)
    }

    override suspend fun replaceRecord(
        movie: VideoItem,
        position: String,
        setting: SocketSetting
    ) {
        socket.sendPlaybackPosition(movie, position, setting)
    }

    override fun removeToken(
        movie: VideoItem,
        owner: String
    ) {
        socket.unsubscribe(movie, owner)
    }

    /**
     * Every ExceedsDeviceLimit message becomes the single ChatDefaults value, and all other
     * message types are dropped.
     */
    override fun observeItems(movie: VideoItem): Flow<ChatDefaults> {
        return socket.observeMessages(movie)
            .mapNotNull { if (it is Message.ExceedsDeviceLimit) ChatDefaults else null }
    }

    override suspend fun deleteItem(socketId: String) {
        authorized.switchChatDevice(socketId).unwrapBody()
    }

    /**
     * Both requests run at the same time inside coroutineScope, so if either one throws, the other
     * is cancelled and the error reaches the caller. The detail request is made only while logged
     * in.
     */
    override suspend fun findItem(id: String): MovieDetail = coroutineScope {
        val movieResponseDeferred = async { external.getMovie(id).unwrapBody() }
        val movieDetailResponseDeferred = if (auth.isLoggedIn()) {
            async { authorized.getMovieDetail(id).unwrapBody().nonNullItem }
        } else {
            null
        }
        val movieResponse = movieResponseDeferred.await()
        val movieDetailResponse = movieDetailResponseDeferred?.await()
        val baseMovie = movieResponse.toMovie()
        // ComingUp keeps its base media. OnAir and Uploaded require the detail media and throw if
        // it is null, while Archive accepts null media.
        val movie = if (movieDetailResponse != null) {
            when (baseMovie) {
                is VideoItem.ComingUp -> baseMovie
                is VideoItem.OnAir -> baseMovie.copy(media = movieDetailResponse.media!!.toMovieMedia())
                is VideoItem.Archive -> baseMovie.copy(media = movieDetailResponse.media?.toMovieMedia())
                is VideoItem.Uploaded -> baseMovie.copy(media = movieDetailResponse.media!!.toMovieMedia())
            }
        } else {
            baseMovie
        }
        // The public response must include chat_setting and channel, or the non-null assertions
        // throw. Missing follower and follow counts fall back to 0.
        val melvaRoSetting = movieResponse.chat_setting!!.toMelvaRoSetting(null)
        val channelDetail = ChannelDetail(
            followerNum = movieResponse.channel!!.followers ?: 0,
            followNum = movieResponse.channel.follows ?: 0
        )
        val authenticatedInfo = movieDetailResponse?.let {
            AuthenticatedInfo(
                isFavorite = it.is_favorite ?: false,
                isFollowing = it.is_following ?: false,
                isModerating = it.is_moderating ?: false,
                isEnabledPushNotice = it.push_enabled ?: false,
                playPosition = it.play_position ?: 0,
                membership = it.membership?.toMembership(),
                hasPpvTicket = !it.ppv_ticket_products.isNullOrEmpty(),
                chatWatchSetting = it.chat_setting!!.toChatWatchSetting()
            )
        }

        // Each public cast is matched to a detail cast by user_id. With no match, or when logged
        // out, isFollowing is false and membership is null.
        val casts = movieResponse.casts.orEmpty().map { cast ->
            val followingCast = movieDetailResponse?.casts?.find { it.user_id == cast.id }
            MovieCast(
                channel = cast.toUserModel(),
                isFollowing = followingCast?.is_following.booleanOrFalse(),
                membership = followingCast?.membership?.toMembership()
            )
        }
        // Only chapters of type "game" are kept. Position is the chapter time minus the movie
        // start, floored at 0. For example, a chapter at 1,000,500 ms in a movie started at
        // 1,000,000 ms gets 500. A missing chapter_at gives 0, and a missing start leaves the
        // absolute time.
        val chapters = movieResponse.chapters.orEmpty().filter { it.type == "game" }.map { chapter ->
            Chapter.GameChapter(
                game = chapter.game!!.toGameModel(),
                id = chapter.id!!,
                title = chapter.title.orEmpty(),
                position = maxOf((chapter.chapter_at?.toDate()?.time ?: 0L) - (movie.startedAtMillis ?: 0L), 0L)
            )
        }
        MovieDetail(
            movie = movie,
            melvaRoSetting = melvaRoSetting,
            authenticatedInfo = authenticatedInfo,
            channelDetail = channelDetail,
            casts = casts,
            chapters = chapters,
            moviePpvEvent = movieResponse.ppv_event?.let {
                // The flag comes from the first ticket whose movie id equals this movie's id. If
                // no ticket matches, it is false.
                MoviePpvEvent(
                    movieId = movie.id,
                    event = it.toPpvEvent(),
                    payablePointAndroid = it.movie_ppv_tickets.orEmpty().firstOrNull { it.movie?.id == movie.id }?.payable_point_android.booleanOrFalse(),
                )
            }
        ).also {
            // The chat watch setting is saved only when logged-in detail produced
            // authenticatedInfo. It is saved after the MovieDetail is built and before that value
            // is returned.
            authenticatedInfo?.chatWatchSetting?.let { chatWatchSettingRepository.setChatWatchSetting(it) }
        }
    }
}
