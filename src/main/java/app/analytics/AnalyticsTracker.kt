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

/**
 * Single analytics surface; callers depend on this interface so the backend behind it can be
 * swapped or turned off.
 */
interface AnalyticsTracker {

    fun trackEventName(name: String)
    fun setTrackingEnabled(enabled: Boolean)
    fun initialize()
    fun resetTracking()
    fun clearTracking()
    fun startSession()
    fun flush()
    fun trackLink(link: String?)
    fun trackScreen(screenName: String)
    /**
     * activity and payload may be null.
     */
    fun trackActivity(activity: Activity?, name: String, payload: Any?)
    fun trackNamedMovieEvent(eventName: String, movie: VideoItem)
    fun trackMovieNamed(eventName: String, movie: VideoItem)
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
    /**
     * The only movie hook accepting a null movie, so implementations must handle its absence.
     */
    fun trackMovieDetail(movie: VideoItem?)
    fun trackMovieAdded(movie: VideoItem)
    fun trackMovieWatchlist(movie: VideoItem)
    fun trackMovieDownload(movie: VideoItem)
    fun trackMovieCast(movie: VideoItem)
    fun trackMovieShare(movie: VideoItem)
    fun trackMovieShown(movie: VideoItem)
    fun trackMovieReview(movie: VideoItem)
    fun trackSearchResult(section: Section)
    fun trackSearch(tagName: String?)
    fun trackGameView(game: Game2)
    fun trackFeedImpression(capture: Capture, feedScreenName: String?)
    fun trackPlaybackError(toast: Toast2)
    fun trackGameOpen(game: Game2)
    /**
     * watchTime is passed unchanged; context names where the viewing happened.
     */
    fun trackWatchTime(watchTime: Long, movie: VideoItem, context: String)
    fun trackSessionEnd()
    fun trackMoviePreview(movie: VideoItem)
    fun trackGameAsUser(userId: String?)
    fun trackContentView(product: SubsProduct, movie: VideoItem)
    fun trackMovieSeen(movie: VideoItem)
    fun trackProductPurchase(tag: String, product: Channel)
    /**
     * amount and price are separate values; userId may be null for purchases without a known user.
     */
    fun trackPurchaseRevenue(amount: Long, price: Double, currency: String, userId: String?, context: String)
    fun logCustomEvent(eventName: String, params: Bundle?)
}
