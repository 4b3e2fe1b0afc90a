/*
 * A broad navigation contract for an activity: it opens media, details, genres, tags, filters,
 * playlists and search results, shows or hides menus and loading, and closes or resets screens.
 * Every method takes the Activity it acts on, except buildIntent, which takes a Context and
 * returns an Intent. The two-argument openShare passes a null view to the three-argument form, so
 * implementations only need to supply that form.
 */
package app.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.capture.Capture
import app.channel.model.Channel
import app.chat.model.VideoItem
import app.game.model.Game2
import app.player.history.PlaylistItem
import app.playlist2.PlaylistSummary
import app.ranking.RankingType
import app.time2.Seconds

interface NavigatorActions {

    /**
     * Used only by openTab, where it is passed alongside the Int value.
     */
    enum class ThumbnailType {
        ICON,
        COVER
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun scheduleAt(activity: Activity, isScheduled: Long)
    fun openMedia(activity: Activity, media: Capture, listener: PlaylistSummary?)
    fun closeScreen(activity: Activity)
    fun finishAll(activity: Activity)
    fun setVisible(activity: Activity, visible: Boolean)
    fun handleIntent(activity: Activity, intent: Intent): Boolean
    fun resume(activity: Activity)
    fun pause(activity: Activity)
    /**
     * Plays the movie with the given id, from position when given; secretKey may be null.
     */
    fun openWebView(activity: Activity, id: String, position: Seconds?, secretKey: String?)
    fun goBack(activity: Activity)
    /**
     * detail is the only nullable argument here, and type is a Long rather than an enum.
     */
    fun buildIntent(context: Context, type: Long, action: String, detail: String?): Intent
    fun openUrl(activity: Activity, url: String?)
    fun refresh(activity: Activity)
    fun reset(activity: Activity)
    /**
     * The video item is required, but the playlist summary may be null, as it may be in openMedia.
     */
    fun openDetails(activity: Activity, videoItem: VideoItem, playlistSummary: PlaylistSummary?)
    fun openGenre(activity: Activity, time: Channel)
    fun openShare(activity: Activity, topic: String?, details: View?)
    fun close(activity: Activity)
    fun openTab(activity: Activity, value: Int, name: ThumbnailType)
    fun openSearchResults(activity: Activity, selector: RankingType)
    fun openTag(activity: Activity, record: String?)
    fun openFilter(activity: Activity, item: PlaylistItem)
    fun showMenu(activity: Activity)
    fun hideMenu(activity: Activity)
    fun showLoading(activity: Activity)
    fun hideLoading(activity: Activity)
    fun openStop(activity: Activity)
    fun onError(activity: Activity)
    fun openCollection(activity: Activity, game: Game2)
    fun clearBackStack(activity: Activity)
    fun openPlaylist(activity: Activity, channel: Channel?)

    /**
     * openShare without a view.
     */
    fun openShare(activity: Activity, topic: String?) = openShare(activity, topic, null)
}
