/*
 * Copies a video's identifiers and state onto an Adjust event as string callback parameters. The
 * live flag is true for every variant but Archive, and the on-air status is 0 for ComingUp, 1 for
 * OnAir and 2 for Archive, with no parameter for Uploaded.
 */
package app.analytics

import com.adjust.sdk.AdjustEvent
import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

object AdjustMovieEvents {
    @JvmStatic
    fun addMovieParameters(adjustEvent: AdjustEvent, movie: VideoItem) {
        adjustEvent.addCallbackParameter("movie_id", movie.id)
        adjustEvent.addCallbackParameter("channel_id", movie.channel.id)

        val isLive = movie !is VideoItem.Archive
        adjustEvent.addCallbackParameter("is_live", isLive.toString())

        val onairStatus = when (movie) {
            is VideoItem.ComingUp -> 0
            is VideoItem.OnAir -> 1
            is VideoItem.Archive -> 2
            is VideoItem.Uploaded -> null
        }

        if (onairStatus != null) {
            adjustEvent.addCallbackParameter("onair_status", onairStatus.toString())
        }

        // Only the first tag is sent as the category; an empty tag list or a missing game title
        // adds no parameter.
        movie.tags.firstOrNull()?.let { adjustEvent.addCallbackParameter("category", it) }
        movie.game?.title?.let { adjustEvent.addCallbackParameter("game_title", it) }

        adjustEvent.addCallbackParameter("is_ppv", CoroutineUtils.isPpv(movie).toString())
        adjustEvent.addCallbackParameter("is_subscription", CoroutineUtils.isSubscription(movie).toString())
    }
}
