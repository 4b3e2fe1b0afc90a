/*
 * Turns site URLs into in-app navigation. canOpen checks the base prefix, splits the path into
 * segments and dispatches on the first segment to one of four routers. Navigation happens inside
 * canOpen itself, and the result says whether a route was taken. showDialog calls canOpen and
 * shows the one-time-token dialog only when nothing matched. Any exception while splitting or
 * routing is logged and reported as not handled.
 */
package app.base

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.legacy.observer.CoroutineUtils
import app.support.util.Logger2
import app.nav.AdPermissionHandler
import app.nav.MainRouter
import app.nav.MessageRouter
import app.nav.NavigatorActions
import app.nav.ProfileRouter
import app.belritra.OneTimeTokenDialogFragment
import app.time2.Hours
import app.time2.Minutes
import app.time2.Seconds

class WebUrlRouter(
  private val discoverRouter: MainRouter,
  private val casWatchRouter: ProfileRouter,
  private val playlistRouter: MessageRouter,
  private val legacyRouter: NavigatorActions
) : AdPermissionHandler {

  override fun canOpen(activity: Activity, url: String): Boolean {
    val segments = try {
      // URLs outside the site's base prefix are rejected before any parsing.
      if (!url.startsWith("https://www.fenronor.tv")) {
        return false
      }
      splitPath(url)
    } catch (throwable: Throwable) {
      Logger2.d(throwable.toString())
      return false
    }

    return try {
      if (segments.isEmpty()) {
        // A bare base URL, such as one with only "/m/" or a query string, yields no segments; it
        // counts as handled without navigating anywhere.
        return true
      }
      routeSegments(activity, segments, url)
    } catch (throwable: Throwable) {
      Logger2.d(throwable.toString())
      false
    }
  }

  override fun showDialog(activity: FragmentActivity, url: String, isModal: Boolean) {
    // canOpen navigates as a side effect, so a true result means the route has already run and no
    // dialog is needed.
    if (canOpen(activity, url) == true) return
    OneTimeTokenDialogFragment.show(activity, url, isModal)
  }

  private fun splitPath(url: String): List<String> {
    // Example: base + "/m/live/abc?t=90" keeps "/m/live/abc", splits into "", "m", "live" and
    // "abc", drops the empty part, then drops the leading "m" to give [live, abc]. An "m" in any
    // later position is kept.
    return url
      .removePrefix("https://www.fenronor.tv")
      .split("?")[0] //remove query string
      .split("/")
      .filter { it.isNotEmpty() }
      .filterIndexed { index, s ->
        // Urls include /m.
        !(index == 0 && s == "m")
      }
  }

  private fun routeSegments(activity: Activity, segments: List<String>, url: String): Boolean {
    // Each branch returns true only after calling a router; when a required second segment is
    // missing, the branch returns false.
    return when (segments[0]) {
      "cas" -> {
        segments.getOrNull(1)?.let { id -> casWatchRouter.openProfile(activity, id, null); true } ?: false
      }
      "tag" -> {
        segments.getOrNull(1)?.let { id -> discoverRouter.openLink(activity, id); true } ?: false
      }
      "dashboard" -> {
        if (segments.getOrNull(1) == "live") {
          legacyRouter.reset(activity)
          true
        } else {
          false
        }
      }
      "popular" -> {
        // Only the "live" and "archive" subpaths route; any other subpath, or none, returns false.
        when (segments.getOrNull(1) ?: return false) {
          "live" -> {
            discoverRouter.openSearch(activity)
          }
          "archive" -> {
            discoverRouter.openLibrary(activity)
          }
          else -> return false
        }
        true
      }
      "game" -> {
        segments.getOrNull(1)?.let { gameId ->
          legacyRouter.openUrl(activity, gameId)
          true
        } ?: false
      }
      "live", "movie" -> {
        segments.getOrNull(1)?.let { movieId ->
          val url = Uri.parse(url)
          // Query parameters come from the full URL, because the segments were built with the
          // query removed.
          val secretKey = url.getQueryParameter("secret_key")

          // The t value is tried in order as plain integer seconds, as a colon form and as an
          // h/m/s suffix form, e.g. "90", "1:02:03" or "1h2m3s".
          val startTime = url.getQueryParameter("t")?.let { time ->
            time.toLongOrNull()?.let { timeAsLong ->
              Seconds(timeAsLong)
            }
              ?: if (Regex("^(?:(\\d+):)?(\\d+):(\\d+)$").matches(time)) {
                //<HH>:?<MM>:<SS>
                val result = "^(?:(\\d+):)?(\\d+):(\\d+)$".toRegex().find(time)?.groups
                // Group 1 holds the optional hours, group 2 the minutes and group 3 the seconds;
                // each group that yields a number is added to the running total.
                var seconds = Seconds(0)
                result?.let { CoroutineUtils.groupAsNumber(it, 1) }?.let { seconds = seconds.plus(Hours(it)) }
                result?.let { CoroutineUtils.groupAsNumber(it, 2) }?.let { seconds = seconds.plus(Minutes(it)) }
                result?.let { CoroutineUtils.groupAsNumber(it, 3) }?.let { seconds = seconds.plus(Seconds(it)) }
                seconds
              } else if (Regex("^(?:(\\d+)h)?(?:(\\d+)m)?(?:(\\d+)s)?$").matches(time)) {
                //<HH>h<MM>m<SS>s
                val result = "^(?:(\\d+)h)?(?:(\\d+)m)?(?:(\\d+)s)?$".toRegex().find(time)?.groups
                // Every unit is optional in this form, so "2m" adds only minutes.
                var seconds = Seconds(0)
                result?.let { CoroutineUtils.groupAsNumber(it, 1) }?.let { seconds = seconds.plus(Hours(it)) }
                result?.let { CoroutineUtils.groupAsNumber(it, 2) }?.let { seconds = seconds.plus(Minutes(it)) }
                result?.let { CoroutineUtils.groupAsNumber(it, 3) }?.let { seconds = seconds.plus(Seconds(it)) }
                seconds
              } else {
                // Any other t value gives no start time, and the movie still opens.
                null
              }
          }

          legacyRouter.openWebView(activity, movieId, startTime, secretKey)
          true
        } ?: false
      }
      "user", "team" -> {
        segments.getOrNull(1)?.let { screenName ->
          legacyRouter.openTag(activity, screenName)
          true
        } ?: false
      }
      "capture" -> {
        //<CAPTURE_ID>
        segments.getOrNull(1)?.let { captureId ->
          legacyRouter.openShare(activity, captureId)
          true
        } ?: false
      }
      "premium" -> {
        legacyRouter.goBack(activity)
        true
      }
      "vtuber" -> {
        // Opens the link route with a fixed argument instead of a path segment.
        discoverRouter.openLink(activity, "VTuber")
        true
      }
      "playlist" -> {
        // playlist/user/<SCREEN_NAME>[/playlist/<PLAYLIST_ID>]
        if (segments.getOrNull(1) == "user") {
          // A missing screen name or playlist id is passed on as an empty string, and the branch
          // still reports the URL as handled.
          val screenName = segments.getOrNull(2) ?: ""

          // When "playlist/<id>" follows the screen name, that playlist opens; otherwise the
          // user's page opens through openTag.
          if (segments.getOrNull(3) == "playlist") {
            val playlistId = segments.getOrNull(4) ?: ""
            playlistRouter.openMessage(activity, playlistId, screenName)
          } else {
            legacyRouter.openTag(activity, screenName)
          }
          true
        } else {
          false
        }
      }
      else -> false
    }
  }
}
