/*
 * Builds the player option view data from the current VideoPlayerView. The quality section lists
 * the movie's stream qualities, may add an automatic entry and reports the selected bitrate. The
 * skip section offers fixed intervals unless a live stream is paused.
 */
package app.fenronor.video.listeners

import android.util.Size
import app.player.option.PlayerOptionViewData
import app.account.NetworkStatus
import app.account.VideoUtil
import app.endpoints.VideoPrefs
import app.video.pin.PlaybackController as VideoPinController
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView

object VideoPlayerStateFactory {

    fun createPlayerState(view: VideoPlayerView): PlayerOptionViewData {
        val movie = view.movie
        val isWifi = NetworkStatus.isWifiConnected
        val isPlayingUll = movie.isPlayingUll
        val isChromecast = VideoPinController.getInstance().isChromecastMode
        val isPlaying = view.videoView.isPlaying

        // A playable special trailer takes priority over ULL, so a trailer that plays during ULL
        // still lists qualityTrailerList.
        val qualityList =  when {
            VideoUtil.isSpecialTrailerPlayable(movie) -> movie.qualityTrailerList
            isPlayingUll -> movie.qualityUllList
            else -> movie.qualityList
        }
        val qualities = qualityList.map {
            // Auto qualities are disabled only while ULL plays: isAuto true with ULL true gives
            // false, and every other pair gives true.
            val isEnabled = !it.isAuto || !isPlayingUll
            val frameRate = it.frameRate
            val source = it.source
            val size = Size(it.width, it.height)
            val videoSize = PlayerOptionViewData.QualityOption.VideoSize(size.width, size.height)
            PlayerOptionViewData.QualityOption.Quality(
                isEnabled = isEnabled,
                isUll = isPlayingUll,
                isSource = source,
                bitrate = it.bitrate,
                frameRate = frameRate,
                size = videoSize
            )
        }.toMutableList()

        val auto = PlayerOptionViewData.QualityOption.Quality(
            isEnabled = !isChromecast,
            isUll = false,
            isSource = false,
            bitrate = null,
            size = null,
            frameRate = null
        )

        // The automatic entry is appended last, and only once the view is prepared and the play
        // page does not disable background.
        if (view.prepared) {
            if (!view.moviePlayPage.isDisableBackground) {
                qualities.add(auto)
            }
        }
        // This is null when auto is enabled and the screen is off. Otherwise the current bitrate
        // is used only if its ull flag matches the preferred quality for this network. For
        // example, a ULL current quality against a non-ULL preference falls back to the preferred
        // bitrate.
        val currentBitrate = if (auto.isEnabled && view.isScreenOff) null else {
            val prefQuality = movie.getPrefQuality(isWifi)
            val currentQuality = movie.currentQuality
            if (currentQuality != null && currentQuality.ull == prefQuality.ull) currentQuality.bitrate else prefQuality.bitrate
        }
        val qualityOption = PlayerOptionViewData.QualityOption(
            isWifi, isChromecast, isPlaying, movie.hasUrlLowLatency(), currentBitrate, qualities
        )
        // no skip option while a live stream is paused
        val skipOption = if (movie.isLive() && !view.videoView.isPlaying) null else {
            val selectedIndex = VideoPrefs.getStoredQualityIndex()
            val intervals = listOf(10000, 30000, 60000, 120000, 300000)
            PlayerOptionViewData.SkipOption(selectedIndex, intervals)
        }

        return PlayerOptionViewData(qualityOption, skipOption)
    }

}
