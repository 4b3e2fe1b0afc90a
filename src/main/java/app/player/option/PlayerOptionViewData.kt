/*
 * Holds the player option sheet's state as serializable values: an optional quality section and an
 * optional skip section. Titles, low-latency flags and each quality's labels are computed in
 * property initializers from the constructor values, so copy() with new inputs recomputes them.
 */
package app.player.option

import app.base.booleanOrFalse
import app.settings.ad.BitrateLevel
import app.text.FormatStringResource
import app.text.ResStringResource
import app.text.UiText
import app.text.asUiText
import java.io.Serializable
import jp.co.bravolix.openrecviewapp.R
import kotlin.math.min
import kotlin.math.roundToInt

data class PlayerOptionViewData(val qualityOption: QualityOption?, val skipOption: SkipOption?) : Serializable {

    data class QualityOption(val isWifi: Boolean,
                             val isPlayingChromecast: Boolean,
                             val isPlayingDvr: Boolean,
                             val isSupportedUll: Boolean,
                             val selectedBitrate: Long?,
                             val qualities: List<Quality>) : Serializable {

        /**
         * Casting is tested before Wi-Fi, so casting while on Wi-Fi still picks the casting word
         * for the title argument.
         */
        val title: UiText = ResStringResource(
            R.string.title_video_quality,
            listOf(
                when {
                    isPlayingChromecast -> R.string.chromecast.asUiText()
                    isWifi -> R.string.wifi.asUiText()
                    else -> R.string.mobile.asUiText()
                }
            )
        )

        /**
         * Read from the first quality only; later entries never affect it.
         */
        val isLowLatency: Boolean = qualities.firstOrNull()?.isUll.booleanOrFalse()

        /**
         * Ultra-low latency is offered only when it is supported and neither DVR playback nor
         * casting is active.
         */
        val isUllAvailable: Boolean =
            isSupportedUll && !isPlayingDvr && !isPlayingChromecast

        /**
         * Null on Wi-Fi without casting, so that case shows no description.
         */
        val description: UiText? = when {
            isPlayingChromecast -> R.string.description_video_quality_chromecast_low_latency.asUiText()
            !isWifi -> R.string.description_video_quality_mobile_low_latency.asUiText()
            else -> null
        }

        data class VideoSize(val width: Int, val height: Int) : Serializable

        data class Quality(
            val isEnabled: Boolean,
            val isUll: Boolean,
            val isSource: Boolean,
            val bitrate: Long?,
            val frameRate: Float?,
            val size: VideoSize?
        ) : Serializable {

            /**
             * The shorter side is used, so a portrait 1080x1920 video still counts as 1080; a
             * missing size gives 0.
             */
            val height = if (size != null) min(size.width, size.height) else 0

            val isFullHd: Boolean = height >= 720

            val isLowest: Boolean = bitrate == 0L

            val isAuto: Boolean = bitrate == null

            /**
             * Height 1080 at exactly 60 fps gives "1080p60" and at 30 fps gives "1080p"; height 0
             * gives an empty label.
             */
            val resolutionLabel: String =
                if (height > 0) "${height}p" + (if (frameRate == 60f) "60" else "") else ""
            val bitrateLabel: String = buildBitrateLabel(bitrate ?: 0L)

            val label: UiText =
                when {
                    isLowest -> R.string.video_quality_auto.asUiText()
                    isAuto -> R.string.video_disabled.asUiText()
                    else -> {
                        val bitrate = bitrate ?: 0L
                        FormatStringResource(
                            "%s ($resolutionLabel, $bitrateLabel)",
                            listOf(
                                when {
                                    isSource -> R.string.source.asUiText()
                                    // The source flag wins over the bitrate tiers; otherwise the
                                    // bitrate is compared against the middle level's maximum
                                    // first, then the low level's.
                                    bitrate > BitrateLevel.MIDDLE.maxBitrate -> R.string.video_quality_high.asUiText()
                                    bitrate > BitrateLevel.LOW.maxBitrate -> R.string.video_quality_middle.asUiText()
                                    else -> R.string.video_quality_low.asUiText()
                                }
                            )
                        )
                    }
                }

            /**
             * Integer division drops sub-kbps digits; from 1000 kbps it switches to Mbps rounded
             * to one decimal, so 2,500,000 gives "2.5Mbps", 3,000,000 gives "3Mbps" because a
             * whole value drops its ".0", and 800,000 gives "800kbps".
             */
            private fun buildBitrateLabel(bitrate: Long): String {
                val kbps = bitrate / 1000
                return if (kbps >= 1000) {
                    val value = (kbps / 1000f * 10).roundToInt() / 10f
                    val label = if (value % 1 == 0f) value.toInt().toString() else value.toString()
                    "${label}Mbps"
                } else {
                    "${kbps}kbps"
                }
            }
        }
    }

    data class SkipOption(val selectedInterval: Int, val intervals: List<Int>) : Serializable
}
