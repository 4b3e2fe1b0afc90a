/*
 * Declares the tracking calls the app makes: enabling, initialising, resetting, flushing and
 * session handling, then screen views and events for videos, games, search, feed, playback errors
 * and purchases. Only signatures are fixed here, so callers depend on this type rather than on any
 * one analytics backend. Video events take the whole VideoItem, leaving each implementation to
 * pick which fields to report.
 */
package app.analytics

import android.app.Activity
import android.os.Bundle
import app.capture.Capture
import app.channel.model.Channel
import app.chat.model.VideoItem
import app.domain.toast.Toast2
import app.feed.Section
import app.game.model.Game2
import app.subscription.SubsProduct

interface AnalyticsTracker {

    fun trackEventName(tabName: String?)
    fun setTrackingEnabled(enabled: Boolean)
    fun init()
    fun resetTracking()
    fun clearTracking()
    fun startSession()
    fun flush()
    fun trackLink(channelId: String)
    fun trackScreen(screenName: String)
    /**
     * screenName and param may be null; param may be left out.
     */
    fun trackActivity(activity: Activity, screenName: String?, param: Any? = null)
    fun trackNamedMovieEvent(eventName: String, movie: VideoItem)
    /**
     * movie may be null here, unlike in the other video events, so a channel id alone is enough to
     * make the call.
     */
    fun trackMovieNamed(channelId: String, movie: VideoItem?)
    fun trackGameEvent(eventName: String, game: Game2)
    fun trackAppOpen()
    fun trackAppClose()
    fun trackMovieOpen(movie: VideoItem)
    fun trackMovieClose(movie: VideoItem)
    fun trackMovieStop(movie: VideoItem)
    fun trackMovieEnd(movie: VideoItem)
    fun trackMovieComplete(movie: VideoItem)
    fun trackMoviePlay(movie: VideoItem)
    fun trackMovieReplay(movie: VideoItem)
    fun trackMovieLike(movie: VideoItem)
    fun trackMovieRating(movie: VideoItem)
    fun trackMovieFavorite(movie: VideoItem)
    fun trackMovieSelected(movie: VideoItem)
    fun trackMovieDetail(movie: VideoItem)
    fun trackMovieAdded(movie: VideoItem)
    fun trackMovieWatchlist(movie: VideoItem)
    fun trackMovieDownload(movie: VideoItem)
    fun trackMovieCast(movie: VideoItem)
    fun trackMovieShare(movie: VideoItem)
    fun trackMovieShown(movie: VideoItem)
    fun trackMovieReview(movie: VideoItem)
    fun trackSearchResult(section: Section)
    fun trackSearch(tag: String)
    fun trackGameView(game: Game2)
    fun trackFeedImpression(capture: Capture, reactionId: String)
    fun trackPlaybackError(toast: Toast2)
    fun trackGameOpen(game: Game2)
    /**
     * watchTime is passed unchanged; channelId may be null.
     */
    fun trackWatchTime(watchTime: Long, movie: VideoItem, channelId: String?)
    fun trackSessionEnd()
    fun trackMoviePreview(movie: VideoItem)
    /**
     * The user id is given as a feed key string.
     */
    fun setUserId(feedKey: String)
    /**
     * movie may be null, so a product view can be reported without a video.
     */
    fun trackContentView(product: SubsProduct, movie: VideoItem?)
    fun trackMovieCapture(movie: VideoItem)
    fun trackProductPurchase(tag: String, product: Channel)
    /**
     * points and price are separate values; currency, productId and orderId may be null.
     */
    fun trackPurchaseRevenue(points: Long, price: Double, currency: String?, productId: String?, orderId: String?)
    /**
     * params may be null for an event with no extra values.
     */
    fun logCustomEvent(eventName: String, params: Bundle?)
}
