/*
 * Creates and updates uploaded-movie records through the user API, then streams a movie's bytes to
 * file storage using credentials fetched for that movie. uploadFile registers the record first;
 * the Flow from openStream then does the transfer. Its onStart allows one upload at a time, its
 * onEach turns each event into progress, and its onCompletion marks the movie Transcoding or
 * Failed. Every state is sent on updatedMovies and, for the accepted upload, on currentMovie.
 * findFile and listFiles overlay that local state on server data so an in-progress upload keeps
 * its live progress.
 */
package app.data.repository2

import app.base.booleanOrFalse
import app.base.toIsoString
import app.base.unwrapBody
import app.data.api.ApiWeb
import app.data.api2.UserApiService
import app.data.repository.FileRepository
import app.data.storage.FileStorage
import app.data.storage.model.UploadCredentials
import app.legacy.observer.CoroutineUtils
import app.support.util.Logger2
import app.model.membership.AccessTier
import app.movie.upload.CreateUploadMovieParams
import app.movie.upload.MyUploadedMovie
import app.movie.upload.UpdateUploadMovieParams
import app.movie.upload.UploadEvent
import app.movie.upload.UploadStatus
import app.time.toMyUploadedMovie
import java.io.InputStream
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MyMovieType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5CreateUploadMovieRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5UpdateUploadMovieRequest
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class UploadMovieRepositoryImpl(
        private val authorized: UserApiService,
        private val apiWeb: ApiWeb,
        private val fileStorage: FileStorage,
) : FileRepository {
    /**
     * Holds the movie being uploaded, or null; being conflated, late subscribers see only the
     * latest state, which is what isReady and mergeWithCurrent read.
     */
    private val currentMovie = ConflatedBroadcastChannel<MyUploadedMovie?>(null)

    /**
     * New records from uploadFile only; as a buffered broadcast, a subscriber sees only movies
     * sent after it subscribes.
     */
    private val createdMovies = BroadcastChannel<MyUploadedMovie>(Channel.BUFFERED)
    /**
     * Every state change from downloadFile and openStream, including the Failed copy sent for a
     * refused upload.
     */
    private val updatedMovies = BroadcastChannel<MyUploadedMovie>(Channel.BUFFERED)

    override suspend fun uploadFile(params: CreateUploadMovieParams): MyUploadedMovie {
        // Monetize becomes 1 or 0, an empty tag string skips splitting, and any tier other than
        // MEMBER is sent as "all".
        val request = V5CreateUploadMovieRequest(
                title = params.title,
                game_id = params.game.game.id,
                monetize_status = if (params.isEnabledMonetize) 1 else 0,
                is_enabled_yell = params.isEnabledYell,
                is_enabled_ad = params.isEnabledAd,
                introduction = params.introduction,
                thumbnail = params.thumbnailBase64,
                tags = if (params.tag.isEmpty()) emptyList() else CoroutineUtils.splitTags(params.tag),
                is_public = params.isPublic,
                published_at = params.publishedAt.toIsoString(),
                public_type = when (params.publicType) {
                    AccessTier.MEMBER -> "member"
                    else -> "all"
                }
        )
        val response = authorized.createUploadMovie(request).unwrapBody()
        // The record is marked Uploading locally before any bytes are sent, so observers of
        // createdMovies see it as already uploading.
        val movie = response.nonNullItem.toMyUploadedMovie(UploadStatus.Uploading)
        createdMovies.send(movie)
        return movie
    }

    override suspend fun downloadFile(params: UpdateUploadMovieParams): MyUploadedMovie {
        // Partial update: each null field stays null in the request, and a tier other than ALL or
        // MEMBER also maps to null.
        val request = V5UpdateUploadMovieRequest(
                title = params.title,
                game_id = params.game?.game?.id,
                monetize_status = params.isEnabledMonetize?.let { if (it) 1 else 0 },
                is_enabled_yell = params.isEnabledYell,
                is_enabled_ad = params.isEnabledAd,
                introduction = params.introduction,
                thumbnail = params.thumbnailBase64,
                tags = params.tag?.let { CoroutineUtils.splitTags(it) },
                is_public = params.isPublic,
                published_at = params.publishedAt?.toIsoString(),
                public_type = params.publicType?.let {
                    when (it) {
                        AccessTier.ALL -> "all"
                        AccessTier.MEMBER -> "member"
                        else -> null
                    }
                }
        )
        val response = authorized.updateUploadMovie(params.id, request).unwrapBody()
        val movie = response.nonNullItem.toMyUploadedMovie()
        updatedMovies.send(movie)
        return movie
    }

    override fun openStream(movie: MyUploadedMovie, inputStream: InputStream, size: Long): Flow<UploadEvent> {
        // Set in onStart and read in onCompletion; it lives outside the flow builder, so every
        // collection of the same returned Flow shares it.
        var accepted = false
        return flow {
            // Storage credentials are fetched per movie, keyed by its legacy id.
            val credentials = getCognito(movie.legacyId)
            fileStorage.upload(credentials, inputStream, size).collect { event ->
                emit(event)
            }

            // Reached only after the storage flow completes; if it throws, onCompletion gets the
            // exception and marks the movie Failed.
            uploadDone(movie.legacyId)

        }.onStart {
            val uMovie = movie.copy(
                    uploadStatus = UploadStatus.Uploading,
                    progress = 0f
            )

            // This Uploading copy is published before the single-upload check, so a refused start
            // still shows briefly as Uploading until onCompletion sends Failed.
            updatedMovies.send(uMovie)

            // If another movie is current with an uploading status, isReady is true, accepted is
            // false and check throws IllegalStateException.
            accepted = !isReady()
            check(accepted) { "Does not support multiple uploads." }

            currentMovie.send(uMovie)
        }.onEach { event ->
            val uMovie = (getCurrentMovie() ?: movie).copy(
                    uploadStatus = UploadStatus.Uploading,
                    progress = event.progress
            )
            updatedMovies.send(uMovie)
            currentMovie.send(uMovie)
        }.onCompletion { throwable ->
            if (!accepted) {
                updatedMovies.send(movie.copy(uploadStatus = UploadStatus.Failed, progress = 0f))
                return@onCompletion
            }
            val uMovie = (getCurrentMovie() ?: movie)
            // Any throwable, cancellation included, resets progress to 0 with Failed; a normal
            // finish sets progress 1 and Transcoding.
            val stage = if (throwable != null)
                uMovie.copy(uploadStatus = UploadStatus.Failed, progress = 0f)
            else
                uMovie.copy(uploadStatus = UploadStatus.Transcoding, progress = 1f)

            updatedMovies.send(stage)

            currentMovie.send(stage)
        }
    }

    /**
     * Emits true while the current movie is uploading; distinctUntilChanged drops repeats, so
     * progress events do not emit again.
     */
    override fun observeProgress(): Flow<Boolean> =
            currentMovie.asFlow().map { it?.uploadStatus?.isUploading.booleanOrFalse }.distinctUntilChanged()

    override fun observeFiles(): Flow<MyUploadedMovie> = updatedMovies.asFlow()

    override fun isReady(): Boolean = getCurrentMovie()?.uploadStatus?.isUploading.booleanOrFalse

    override fun observeAll(): Flow<MyUploadedMovie> = createdMovies.asFlow()

    /**
     * The single server record is passed through mergeWithCurrent, like each item of listFiles.
     */
    override suspend fun findFile(id: String): MyUploadedMovie {
        val response = authorized.getStudioMovie(id).unwrapBody()
        return response.nonNullItem
                .toMyUploadedMovie()
                .mergeWithCurrent()
    }

    override suspend fun listFiles(page: Int): List<MyUploadedMovie> {
        val response = authorized.getStudioMovies(MyMovieType.Uploaded, page).unwrapBody().nonNullItems
        val items = mutableListOf<MyUploadedMovie>()
        // Items that fail conversion are logged and dropped, so the result can be shorter than the
        // server's page.
        response.forEach {
            runCatching {
                val item = it.toMyUploadedMovie()
                items.add(item)
            }.onFailure {
                Logger2.d(it.toString())
            }
        }
        return items.map {
            // アップロード中の動画はステージを置き換える
            it.mergeWithCurrent()
        }
    }

    /**
     * Matches on id only; with no current movie or a different id, the receiver is returned
     * unchanged. Example: the server says Uploading while local progress is 0.4, so the result
     * carries 0.4.
     */
    private fun MyUploadedMovie.mergeWithCurrent(): MyUploadedMovie {
        return getCurrentMovie()?.let { current ->
            if (current.id == this.id &&
                    uploadStatus != UploadStatus.Transcoding && uploadStatus != UploadStatus.Success) {
                // Only the server's non-terminal states are overridden: once the server reports
                // Transcoding or Success, its status wins over the local in-progress copy.
                copy(uploadStatus = current.uploadStatus, progress = current.progress)
            } else null
        } ?: this
    }

    /**
     * The uploaded object is named after the numeric movie id.
     */
    private suspend fun getCognito(movieId: Long) = apiWeb.fetchCognito(movieId).nonNullData.let {
        UploadCredentials(
                accessKeyId = it.access_key_id ?: "",
                secretAccessKey = it.secret_access_key ?: "",
                sessionToken = it.session_token ?: "",
                bucketName = it.upload_bucket ?: "",
                bucketPath = it.upload_path ?: "",
                fileName = movieId.toString()
        )
    }

    /**
     * Reads the conflated channel's latest value without suspending; it starts as null.
     */
    private fun getCurrentMovie() = currentMovie.valueOrNull

    /**
     * The response passes through checkStatus; any exception from it ends the openStream flow.
     */
    private suspend fun uploadDone(movieId: Long) {
        apiWeb.fetchUploadedMovie(movieId).checkStatus()
    }
}
