/*
 * Builds a movie play page from a movie item, its detail and subscription products, and fetches
 * only the pieces the caller did not supply. The callback entry point handles openreccast callers
 * that have a secret key with one v3 request. For every other caller it launches a coroutine that
 * runs a suspending overload and reports the Result2 to the listener. The suspending fetches wrap
 * queued requests in suspendCoroutine through MovieV5Callback and MovieDetailV5Callback.
 */
package app.api.controller

import android.app.Activity
import android.os.Build
import app.bridge.ChatSettingsBridge
import app.callback.AsyncCallback
import app.data.repository.ListFetcher
import app.domain.resource.Result2
import app.endpoints.ServiceUrls
import app.endpoints.VideoPrefs
import app.legacy.observer.AppContext
import app.legacy.observer.CoroutineUtils
import app.subscription.SubsProduct
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieDetailV5Item
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.suspendCoroutine

/**
 * 動画再生ページ（[MoviePlayPage]）の取得を行うコントローラ。
 */
class MoviePlayPageController(activity: Activity) : ApiClient(activity), KoinComponent {

    /**
     * Koin resolves both dependencies lazily on first access to value, with synchronized
     * initialisation.
     */
    private val chatSettingsLazy =
        inject<ChatSettingsBridge>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val movieSubsRepositoryLazy =
        inject<ListFetcher>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * 取得済みの [movieV5] / [movieV5Detail] から [MoviePlayPage] を組み立てる。
     * [subsProducts] が null の場合は subsChannel から取得する。
     */
    suspend fun convertMoviePlayPage(
        movieV5: MovieV5Item,
        movieV5Detail: MovieDetailV5Item?,
        subsProducts: List<SubsProduct>?,
        secretKey: String?,
    ): MoviePlayPage {
        // The given subsProducts is used as is. Otherwise the list is fetched by subsChannel, and
        // if subsChannel is also null, subsList stays null.
        val productId = movieV5.subsChannel
        val subsList = subsProducts
            ?: productId?.let { movieSubsRepositoryLazy.value.fetchItems(productId, false) }
        // The chat setting is saved only when a detail item exists, and this happens before the
        // page is converted.
        movieV5Detail?.let { chatSettingsLazy.value.saveChatSetting(it.chatSetting) }
        return MoviePlayPage.convertMoviePlayPage(movieV5, movieV5Detail, subsList, secretKey)
    }

    /**
     * `api/v5/movies/{id}/detail` を取得し、[MovieDetailV5Item] を返す。
     */
    suspend fun fetchMovieDetail(movieId: String, secretKey: String?): Result2<MovieDetailV5Item> =
        suspendCoroutine { continuation ->
            val params = when {
                // With no secret key, the request is sent with null params.
                secretKey != null -> mapOf("secret_key" to secretKey)
                else -> null
            }
            // MovieDetailV5Callback resumes the continuation from the request's success or error
            // path, so this call suspends until the request completes.
            enqueue(
                request(
                    1,
                    ServiceUrls.apiV5Url + "api/v5/movies/" + movieId + "/detail",
                    params,
                    MovieDetailV5Callback(continuation),
                ),
            )
        }

    /**
     * 動画 ID から [MoviePlayPage] を取得する。取得済みの値が渡された場合はその取得を省略する。
     */
    suspend fun getMoviePlayPage(
        movieId: Long,
        secretKey: String?,
        accessToken: String?,
        movieV5: MovieV5Item?,
        movieV5Detail: MovieDetailV5Item?,
        subsProducts: List<SubsProduct>?,
    ): Result2<MoviePlayPage> = try {
        // Each piece is fetched only when the caller passed null. Any exception thrown while
        // resolving or converting is caught below and returned as Failure.
        val resolvedMovie = movieV5 ?: resultOrThrow(fetchMovieV5(movieId, "", secretKey, accessToken))
        // The detail is requested only when auto-play is enabled; otherwise it stays null and no
        // chat setting is saved. It is fetched after the movie because it needs resolvedMovie.id.
        val resolvedDetail: MovieDetailV5Item? = movieV5Detail ?: if (VideoPrefs.isAutoPlayEnabled()) {
            resultOrThrow(fetchMovieDetail(resolvedMovie.id, secretKey))
        } else {
            null
        }
        Result2.Success(convertMoviePlayPage(resolvedMovie, resolvedDetail, subsProducts, secretKey))
    } catch (e: Throwable) {
        Result2.Failure(e)
    }

    suspend fun getMoviePlayPage(
        identifyId: String,
        secretKey: String?,
        accessToken: String?,
        movie: MovieV5Item?,
        movieDetail: MovieDetailV5Item?,
        subsProducts: List<SubsProduct>?,
    ): Result2<MoviePlayPage> = try {
        // coroutineScope runs the movie and detail fetches concurrently. If either throws, the
        // other is cancelled and the exception reaches the catch below.
        val page = coroutineScope {
            val movieDeferred = async {
                movie ?: resultOrThrow(fetchMovieV5(0, identifyId, secretKey, accessToken))
            }
            val detailDeferred = async {
                movieDetail ?: if (VideoPrefs.isAutoPlayEnabled()) {
                    // Both fetches start before either result is known, so the detail is requested
                    // with identifyId rather than a movie id.
                    resultOrThrow(fetchMovieDetail(identifyId, secretKey))
                } else {
                    null
                }
            }
            convertMoviePlayPage(
                movieDeferred.await(),
                detailDeferred.await(),
                subsProducts,
                secretKey,
            )
        }
        Result2.Success(page)
    } catch (e: Throwable) {
        Result2.Failure(e)
    }

    /**
     * This method returns at once and delivers the page or the error to the listener later.
     */
    fun getMoviePlayPage(
        movieId: Long,
        identifyId: String?,
        secretKey: String?,
        isReload: Boolean,
        bundleId: String?,
        accessToken: String?,
        movie: MovieV5Item?,
        movieDetail: MovieDetailV5Item?,
        subsProducts: List<SubsProduct>?,
        listener: AsyncCallback<MoviePlayPage>,
    ) {
        // openreccast からの要求で secretKey がある場合は v3 の movie_play_page API で取得する
        if ("jp.co.bravolix.openreccast" == bundleId && !secretKey.isNullOrEmpty()) {
            // For example, movieId 42 with isReload true gives movie_id "42" and is_reload "1".
            // identify_id and secret_key are added only when non-empty, after the fixed keys in
            // insertion order.
            val params = linkedMapOf(
                "movie_id" to movieId.toString(),
                "os" to "Android",
                "os_version" to Build.VERSION.RELEASE,
                "model" to Build.MODEL,
                "bundle_id" to AppContext.context.packageName,
                "is_reload" to (if (isReload) '\u0001' else '\u0000').code.toString(),
            ).apply {
                if (!identifyId.isNullOrEmpty()) {
                    put("identify_id", identifyId)
                }
                if (!secretKey.isNullOrEmpty()) {
                    put("secret_key", secretKey)
                }
            }
            // The v3 response goes through MoviePlayPageHandler, which is set on the listener
            // before the request is queued.
            listener.transformer = MoviePlayPageHandler
            enqueue(request(1, ServiceUrls.viewAppUrl + "api/v3/movie/movie_play_page", params, listener))
            return
        }
        // The coroutine runs on the main dispatcher, so the listener methods are called on the
        // main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // A non-empty identifyId selects the concurrent String overload. Otherwise the movieId
            // overload fetches the movie and then the detail.
            val result = if (!identifyId.isNullOrEmpty()) {
                getMoviePlayPage(identifyId, secretKey, accessToken, movie, movieDetail, subsProducts)
            } else {
                getMoviePlayPage(movieId, secretKey, accessToken, movie, movieDetail, subsProducts)
            }
            when (result) {
                is Result2.Failure -> listener.onError(CoroutineUtils.toFenronorError(result.exception))
                is Result2.Success -> listener.onSuccess(result.value)
            }
        }
    }

    suspend fun fetchMovieV5(
        movieId: Long,
        identifyId: String?,
        secretKey: String?,
        accessToken: String?,
    ): Result2<MovieV5Item> = suspendCoroutine { continuation ->
        val params = mutableMapOf<String, String>()
        // A null or empty secret key adds no secret_key parameter.
        secretKey?.takeIf { it.isNotEmpty() }?.let { params["secret_key"] = it }
        // identifyId が無い場合はパスに "movie_id" を使い、動画 ID はパラメータで渡す
        val movieIdPath = identifyId?.takeIf { it.isNotEmpty() } ?: "movie_id".also { params["movie_id"] = movieId.toString() }
        enqueue(
            request(
                1,
                ServiceUrls.publicUrl + "external/api/v5/movies/" + movieIdPath + (accessToken ?: ""),
                params,
                MovieV5Callback(continuation),
            ),
        )
    }
}
