/*
 * Forwards the app's analytics calls to two backends: Adjust events and Firebase Analytics screens
 * and custom events. Most tracking methods write a log line through Logger and then call
 * trackAdjustEvent. That helper builds an AdjustEvent from a fixed token, attaches the current
 * screen parameters from the shared ScreenInfoBuilder, applies the caller's parameters and sends
 * the event. The ScreenInfoBuilder is mutable state shared by every call: trackActivity rewrites
 * its screen, referrer and payload, while setUserId and trackEventName store a tab label and a tab
 * name that the next screen change consumes. init calls Adjust.onCreate with the injected config,
 * so it is expected to run before the Adjust-based methods.
 */
package app.analytics

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import app.capture.Capture
import app.channel.model.Channel
import app.chat.model.VideoItem
import app.domain.account.AccountSource
import app.domain.toast.Toast2 as Toast
import app.feed.Section
import app.feed.FeedFrameType
import app.game.model.Game2 as Game
import app.support.util.Logger2 as Logger
import app.logging.UserTracker
import app.subscription.SubsProduct
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 *  AnalyticsTracker를 구현한 클래스입니다.
 */
class AnalyticsImpl(/*
 *  AdjustConfig 객체 값
 */
        private val adjustConfig: AdjustConfig,
        /**
         *  FirebaseAnalytics 객체 값
         */
        private val firebaseAnalytics: FirebaseAnalytics, private val userUseCase: AccountSource, private val screenCache: ScreenInfoBuilder) : AnalyticsTracker {


    /**
     * Picks one of two Adjust tokens from the flag. The log label is "changeStartupTimeline", and
     * the event still carries the current screen parameters through trackAdjustEvent.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        Logger.instance.log("changeStartupTimeline:" + enabled)
        trackAdjustEvent(
                when (enabled) {
                    true -> "5l88fe"
                    false -> "x40jw4"
                }
        )
    }

    /*
     *  viewName이 발생했을 때 관련 정보를 FirebaseAnalytics의 setCurrentScreen로 전달하는 함수입니다.
     */
    override fun trackActivity(activity: Activity, screenName: String?, param: Any?) {
        // Firebase gets the screen on every call. The Adjust screen event is sent only when the
        // screen name or the payload differs from the cached pair, so repeated calls with the same
        // pair send it once.
        Logger.instance.log("sendScreen name:$screenName param:$param")
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
        // The payload is compared with equals, so a new but equal param object does not count as a
        // screen change.
        val info = if (screenCache.screenName != screenName || screenCache.payload != param) {
            // The previous screen name is read before the cache is overwritten, because it becomes
            // the referrer of the new screen.
            val parent = screenCache.screenName
            screenCache.apply {
                refererScreenName = parent
                this.screenName = screenName
                payload = param
                // The tab label stored by setUserId is moved into referrerFeedKey and then
                // cleared, so it applies only to the first screen change after it was set.
                // Example: the cache holds "home" with tabLabel "k1"; trackActivity(a, "detail",
                // p) gives referrer "home", screen "detail", referrerFeedKey "k1" and tabLabel
                // null.
                referrerFeedKey = tabLabel
                tabLabel = null
                tabName = null
            }
            // A null screenName is stored as null in the cache but reported here as an empty
            // string.
            ScreenInfo(screenName.orEmpty(), parent, screenCache.referrerFeedKey)
        } else {
            null
        }
        if (info != null) {
            // The event is built directly instead of through trackAdjustEvent, so it carries only
            // the parameters of this change's ScreenInfo and does not call screenCache.build().
            val adjustEvent = AdjustEvent("bi5i9x")
            info.addScreenParameters(adjustEvent)
            Adjust.trackEvent(adjustEvent)
        }
    }

    /*
     *  FirebaseAnalytics의 logEvent함수를 호출하여 파라미터로 받은 eventName과 param을 전달하는 함수입니다.
     */
    override fun logCustomEvent(eventName: String, bundle: Bundle?) {
        // Goes to Firebase only. A null bundle is passed through unchanged.
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /*
     *  "toast_click"이라는 이름과 params를 FirebaseAnalytics으로 전달할 때 toast.url을 전송하는 함수입니다.
     */
    override fun trackPlaybackError(toast: Toast) {
        // Sends to Firebase only, with the toast's url under the key toast_url.
        logCustomEvent("toast_click", bundleOf("toast_url" to toast.url))
    }

    override fun trackGameOpen(game: Game) {
        // The screen_name value comes from screenCache.build() and is null when build() returns
        // null; bundleOf stores that null under the key.
        logCustomEvent("game_click", bundleOf("screen_name" to screenCache.build()?.screenName, "game_title" to game.title))
    }

    override fun trackMovieNamed(channelId: String, movie: VideoItem?) {
        Logger.instance.log("follow channelId:" + channelId + " movie:" + movie?.formatMovie())
        // to_channel_id is always added. The movie parameters are added only when movie is
        // non-null, after the screen parameters that trackAdjustEvent already attached.
        trackAdjustEvent("j3evx9") {
            addCallbackParameter("to_channel_id", channelId)
            if (movie != null) addMovieParameters(movie)
        }
    }

    /*
     *  trackAdjustEvent 함수를 호출합니다.
     */
    override fun trackLink(channelId: String) {
        Logger.instance.log("unfollow channelId:" + channelId)
        // Logs an "unfollow" line and sends its token with only the channel id added to the screen
        // parameters.
        trackAdjustEvent("ghk00u") { addCallbackParameter("to_channel_id", channelId) }
    }

    override fun trackMovieCast(movie: VideoItem) {
        trackAdjustEvent("coq74a") { addMovieParameters(movie) }
    }

    override fun trackSearch(tag: String) {
        // Firebase-only event, built the same way as game_click, with the tag under tag_name.
        logCustomEvent("tag_click", bundleOf("screen_name" to screenCache.build()?.screenName, "tag_name" to tag))
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieLike(movie: VideoItem) {
        Logger.instance.log("shareMovie:" + movie.formatMovie())
        trackAdjustEvent("qmfxw7") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieCapture(movie: VideoItem) {
        Logger.instance.log("captureCapture:" + movie.formatMovie())
        trackAdjustEvent("o6gtqi") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackWatchTime(watchTime: Long, movie: VideoItem, channelId: String?) {
        Logger.instance.log("sendYell:" + movie.formatMovie())
        // The watchTime value is sent as a string under the key yell_product_id.
        trackAdjustEvent("i1qjl1") {
            addMovieParameters(movie)
            addCallbackParameter("yell_product_id", watchTime.toString())
            // When channelId is null, the movie's own channel id is used, so to_channel_id is
            // always set.
            addCallbackParameter("to_channel_id", channelId ?: movie.channel.id)
        }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMoviePreview(movie: VideoItem) {
        Logger.instance.log("shareMovieFacebook:" + movie.formatMovie())
        trackAdjustEvent("prdwo8") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackNamedMovieEvent(searchWord: String, movie: VideoItem) {
        Logger.instance.log("clickSearchResult:$searchWord movie:" + movie.id)
        // This method, trackProductPurchase and trackGameEvent share the token "udq73q". They
        // differ only by their second key (movie_id, channel_id or game_title), so a receiver can
        // tell them apart by which key is present.
        trackAdjustEvent("udq73q") {
            addCallbackParameter("search_words", searchWord)
            addCallbackParameter("movie_id", movie.id)
        }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackProductPurchase(searchWord: String, channel: Channel) {
        Logger.instance.log("clickSearchResult:$searchWord channel:" + channel.id)
        trackAdjustEvent("udq73q") {
            addCallbackParameter("search_words", searchWord)
            addCallbackParameter("channel_id", channel.id)
        }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackGameEvent(searchWord: String, game: Game) {
        Logger.instance.log("clickSearchResult:$searchWord game:" + game.title)
        trackAdjustEvent("udq73q") {
            addCallbackParameter("search_words", searchWord)
            addCallbackParameter("game_title", game.title)
        }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieComplete(movie: VideoItem) {
        Logger.instance.log("completeAdsPlayer:" + movie.formatMovie())
        // Like most single-movie methods here, it sends only the screen and movie parameters under
        // its own token.
        trackAdjustEvent("d3v32r") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieDownload(movie: VideoItem) {
        Logger.instance.log("startAdsPlayer:" + movie.formatMovie())
        trackAdjustEvent("bes5su") { addMovieParameters(movie) }
    }

    /*
     *  trackAdjustEvent함수를 호출합니다.
     */
    override fun trackScreen(searchWord: String) {
        Logger.instance.log("showSearchResult:$searchWord")
        trackAdjustEvent("jdgr8k") { addCallbackParameter("search_words", searchWord) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieSelected(movie: VideoItem) {
        Logger.instance.log("pausePlayer:" + movie.formatMovie())
        trackAdjustEvent("uglbqb") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieEnd(movie: VideoItem) {
        Logger.instance.log("completePlayer:" + movie.formatMovie())
        trackAdjustEvent("5449iu") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieWatchlist(movie: VideoItem) {
        Logger.instance.log("shareMovieLine:" + movie.formatMovie())
        trackAdjustEvent("50pvzv") { addMovieParameters(movie) }
    }

    /*
     * trackAdjustEvent함수를 호출합니다.
     */
    override fun trackMoviePlay(movie: VideoItem) {
        Logger.instance.log("sendChat:" + movie.formatMovie())
        trackAdjustEvent("9s1ey7") {
            addMovieParameters(movie)
            addCallbackParameter("to_channel_id", movie.channel.id)
        }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieOpen(movie: VideoItem) {
        Logger.instance.log("resumePlayer:" + movie.formatMovie())
        trackAdjustEvent("4raptf") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieClose(movie: VideoItem) {
        Logger.instance.log("showYellReply:" + movie.formatMovie())
        trackAdjustEvent("hxsfuh") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackAppOpen() {
        Logger.instance.log("createAccount")
        // Sends the token with screen parameters only; no caller parameters are added.
        trackAdjustEvent("k1sxbg")
    }

    /*
     *  Adjust.onResume()을 호출하는 함수입니다.
     */
    override fun trackAppClose() {
        // Forwards to Adjust's lifecycle call onResume; resetTracking makes the matching onPause
        // call.
        Adjust.onResume()
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieStop(movie: VideoItem) {
        Logger.instance.log("openPlaylistAndFavorite:" + movie.formatMovie())
        trackAdjustEvent("ihqh77") { addMovieParameters(movie) }
    }

    /*
     *  trackAdjustEvent함수를 호출합니다.
     */
    override fun trackMovieRating(movie: VideoItem) {
        Logger.instance.log("startFreeArchive:" + movie.formatMovie())
        trackAdjustEvent("5n6el7") { addMovieParameters(movie) }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieDetail(movie: VideoItem) {
        Logger.instance.log("showMovie:" + movie.formatMovie())
        trackAdjustEvent("1x0ghw") { addMovieParameters(movie) }
    }

    override fun startSession() {
        // Sends the token with screen parameters only and writes no log line.
        trackAdjustEvent("ksd0y7")
    }

    /*
     *  로거를 출력하고 trackAdjustEvent함수를 호출합니다.
     */
    override fun trackSessionEnd() {
        Logger.instance.log("premiumMembership")
        // Sends the token with screen parameters only.
        trackAdjustEvent("c3i1oz")
    }

    override fun setUserId(feedKey: String) {
        // Only stores the key. trackActivity turns it into referrerFeedKey on the next screen
        // change and then clears it.
        screenCache.tabLabel = feedKey
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackContentView(product: SubsProduct, movie: VideoItem?) {
        Logger.instance.log("subscribe")
        trackAdjustEvent("kbabxe") {
            // A null movie adds no movie parameters, but the product parameters below are still
            // sent.
            when (movie) {
                null -> {}
                else -> addMovieParameters(movie)
            }
            // The Google Play id is sent under both product_id and productId.
            addCallbackParameter("product_id", product.googlePlayId)
            addCallbackParameter("productId", product.googlePlayId)
        }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackGameView(game: Game) {
        Logger.instance.log("addFavoriteGame:" + game.title)
        trackAdjustEvent("7prrup") {
            // Only the game title is added to the screen parameters.
            addCallbackParameter("game_title", game.title)
        }
    }

    /*
     *  로거를 출력하고, trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieShare(movie: VideoItem) {
        Logger.instance.log("hidePIPPlayer:" + movie.formatMovie())
        trackAdjustEvent("1ijb2s") { addMovieParameters(movie) }
    }

    override fun trackFeedImpression(capture: Capture, reactionId: String) {
        Logger.instance.log("addCaptureReaction capture:[" + capture.id + "][" + capture.title + "]" + " reactionId:" + reactionId)
        trackAdjustEvent("71tyvb") {
            // Movie parameters come from the capture's movie, but to_channel_id is the capture's
            // own channel, not the movie's channel.
            addMovieParameters(capture.movie)
            addCallbackParameter("to_channel_id", capture.captureChannel.id)
            addCallbackParameter("reaction_id", reactionId)
        }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackPurchaseRevenue(points: Long, price: Double, currency: String?, productId: String?, orderId: String?) {
        Logger.instance.log("purchasePoints, price:" + price + ", " + "currency:" + currency + ", productId:" + productId + ", orderId:" + orderId)
        trackAdjustEvent("7iv7qk") {
            // The order id and revenue use Adjust's purchase fields instead of callback
            // parameters. Points are sent as a string, and the product id goes under both key
            // spellings.
            setOrderId(orderId)
            setRevenue(price, currency)
            addCallbackParameter("point", points.toString())
            addCallbackParameter("product_id", productId)
            addCallbackParameter("productId", productId)
        }
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieReview(movie: VideoItem) {
        Logger.instance.log("startPlayer:" + movie.formatMovie())
        trackAdjustEvent("mkrn86") {
            addMovieParameters(movie)
        }
    }

    override fun trackMovieAdded(movie: VideoItem) {
        Logger.instance.log("shareMovieTwitter:" + movie.formatMovie())
        trackAdjustEvent("wz3b0l") {
            addMovieParameters(movie)
        }
    }

    override fun trackMovieFavorite(movie: VideoItem) {
        Logger.instance.log("sendStamp:" + movie.formatMovie())
        trackAdjustEvent("kdeoq9") {
            addMovieParameters(movie)
            // Adds the movie's channel id as to_channel_id, the same as trackMoviePlay and
            // trackMovieReplay.
            addCallbackParameter("to_channel_id", movie.channel.id)
        }
    }

    override fun trackMovieReplay(movie: VideoItem) {
        Logger.instance.log("sendFixedPhrase:" + movie.formatMovie())
        trackAdjustEvent("kfts5r") {
            addMovieParameters(movie)
            addCallbackParameter("to_channel_id", movie.channel.id)
        }
    }

    override fun flush() {
        // Sends the token with screen parameters only.
        trackAdjustEvent("u83l92")
    }

    /*
     *  Adjust.onPause()를 호출합니다.
     */
    override fun resetTracking() {
        // Forwards to Adjust's lifecycle call onPause.
        Adjust.onPause()
    }

    /*
     *  로거를 출력하고, trackAdjustEvent을 호출합니다.
     */
    override fun clearTracking() {
        Logger.instance.log("login")
        // Sends the token with screen parameters only and logs "login".
        trackAdjustEvent("kfutvj")
    }

    override fun trackSearchResult(feed: Section) {
        // This when is exhaustive over FeedFrameType and has no else branch. Adding a kind will not
        // compile until it is given a feed_type string here.
        val feedType = when (feed.kind) {
            FeedFrameType.ON_AIR_RANKING -> "live-ranking"
            FeedFrameType.ARCHIVE_RANKING -> "live-archive-ranking"
            FeedFrameType.CAPTURE_RANKING -> "capture-ranking"
            FeedFrameType.SUPPORTER_MOVIE_RANKING -> "supporter-channel-ranking"
            FeedFrameType.RISE_CHANNEL -> "rise-channel"
            FeedFrameType.DAILY_LIVE_CHANNEL -> "daily-live-channel"
            FeedFrameType.COMING_UP_RANKING -> "comingup-movie"
            FeedFrameType.LATEST_UPLOADED -> "latest-upload-movie"
            FeedFrameType.LATEST_ON_AIR -> "latest-live"
            FeedFrameType.POPULAR_GAME -> "popular-game"
            FeedFrameType.FEATURE_POPULAR_GAME -> "feature-popular-game"
            FeedFrameType.POPULAR_CHANNEL -> "popular-channel"
            FeedFrameType.GAME_MOVIE -> "game-movie"
            FeedFrameType.CHANNEL_MOVIE -> "channel-movie"
            FeedFrameType.TAG_MOVIE -> "tag-movie"
            FeedFrameType.PICKUP_MOVIE -> "pickup-movie"
            FeedFrameType.TAG -> "tag"
            FeedFrameType.FEATURE_TAG -> "feature-tag"
            FeedFrameType.TOAST -> "toast"
            FeedFrameType.INFORMATION -> "information"
        }
        // Goes to Firebase only. For example, a section of kind TAG_MOVIE is logged with feed_type
        // "tag-movie".
        logCustomEvent("top_content_feed_click", bundleOf("feed_type" to feedType))
    }

    /*
     *  로거를 출력하고 trackAdjustEvent을 호출합니다.
     */
    override fun trackMovieShown(movie: VideoItem) {
        Logger.instance.log("stopPlayer:" + movie.formatMovie())
        trackAdjustEvent("rdmzd4") { addMovieParameters(movie) }
    }

    /*
     *  로그를 출력하고, 그 값을 넣어줍니다.
     */
    override fun trackEventName(tabName: String?) {
        Logger.instance.log("changeTabName name:$tabName")
        // The stored tab name lasts until the next screen change, when trackActivity clears it.
        screenCache.tabName = tabName
    }

    override fun init() {
        // Starts the Adjust SDK with the injected config before the account collection can add
        // session parameters.
        Adjust.onCreate(adjustConfig)
        // Null accounts are filtered out, so a null emission leaves the previous session
        // parameters in place. Each non-null account rewrites all of them.
        userUseCase.accountFlow().filterNotNull().onEach {
            // The same user id is sent under two key spellings.
            Adjust.addSessionCallbackParameter("recxuserId", it.recxUserId.toString())
            Adjust.addSessionCallbackParameter("recxuser_id", it.recxUserId.toString())
            Adjust.addSessionCallbackParameter("is_login", it.isLogin.toString())
            Adjust.addSessionCallbackParameter("is_premium", it.isPremium.toString())
            // When there is no legacy id, the key is removed so a value from an earlier account
            // does not stay attached to later events.
            if (it.legacyUserId != null) {
                Adjust.addSessionCallbackParameter("fenronor_user_id", it.legacyUserId.toString())
            } else {
                Adjust.removeSessionCallbackParameter("fenronor_user_id")
            }
            // UserTracker receives the same id as the Adjust session parameters.
            UserTracker.instance.setUserId(it.recxUserId.toString())
        }.launchIn(GlobalScope)
    }

    /**
     * Lets the trackAdjustEvent blocks call addMovieParameters on the event receiver by delegating
     * to AdjustMovieEvents.
     */
    private fun AdjustEvent.addMovieParameters(movie: VideoItem) = AdjustMovieEvents.addMovieParameters(this, movie)

    /**
     * Used only in log lines. Example: id 42 and title "Intro" give "[42][Intro]".
     */
    fun VideoItem.formatMovie(): String {
        return "[$id][$title]"
    }

    /**
     *  adjustEvent를 호출하고, paramter를 넣어준 후 trackEvent으로 handling하는 함수입니다.
     */
    private fun trackAdjustEvent(eventName: String, block: AdjustEvent.() -> Unit = {}) {
        // Each call creates a new event, so no parameters carry over between events.
        val adjustEvent = AdjustEvent(eventName)
        // Screen parameters are attached before the caller's block runs. When build() returns
        // null, the event goes out without screen parameters.
        screenCache.build()?.addScreenParameters(adjustEvent)
        // The default block is empty, so callers that pass none send just the token and the screen
        // parameters.
        adjustEvent.block()
        Adjust.trackEvent(adjustEvent)
    }

}
