package app.media.config

import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.WindowManager
import app.ui.context.AppContextHolder

// Data class representing different video quality presets and associated settings
data class VideoQuality(
    val quality: Int,               // Width the screen size is scaled to
    val bitrate: Int,               // Target bitrate
    val maxBitrate: Int,            // Maximum bitrate
    val framerate: Int,             // Frames per second
    val iframeInterval: Int,        // Interval between I-frames
    val viewSize: Size? = null      // Optional target view size
) {
    // Screen size scaled to the quality width, rounded up to even numbers
    val videoWidth: Int
    /**
     * Computed once at construction; later rotation or display changes are not reflected.
     */
    val videoHeight: Int

    /**
     * Runs on every construction, including the enum presets, so the first use of
     * VideoQualityPreset needs AppContextHolder to already hold a context.
     */
    init {
        // Fetch the real screen resolution using the global application context
        val realSize = AppContextHolder.requireContext().let {
            val point = Point()
            (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealSize(point)
            Size(point.x, point.y)
        }

        // Scales by width only, keeping the screen's aspect ratio; for example 540 / 1080 = 0.5.
        val qualityRatio = quality.toFloat() / realSize.width.toFloat()

        // With a 1080x2340 screen and quality 540 this gives 540x1170; float truncation can land
        // one below the exact value.
        var width = (realSize.width * qualityRatio).toInt()
        var height = (realSize.height * qualityRatio).toInt()

        // Odd sizes are bumped up by one, since many encoders need even dimensions; for example
        // 1171 becomes 1172.
        if (width % 2 != 0) width++
        if (height % 2 != 0) height++

        val finalSize = Size(width, height)

        videoWidth = finalSize.width
        videoHeight = finalSize.height
    }

    enum class VideoQualityPreset(val value: VideoQuality) {
        /**
         * 1024 * 1024 * 1.5 = 1572864 and 1.8 gives 1887436 after truncation.
         */
        HIGH(
            VideoQuality(
                quality = 720,
                bitrate = (1024 * 1024 * 1.5).toInt(),
                maxBitrate = (1024 * 1024 * 1.8).toInt(),
                framerate = 30,
                iframeInterval = 2
            )
        ),
        /**
         * A maxBitrate of 0 means no separate cap is given for this preset; 1024 * 800 = 819200.
         */
        MIDDLE(
            VideoQuality(
                quality = 540,
                bitrate = 1024 * 800,
                maxBitrate = 0,
                framerate = 30,
                iframeInterval = 2
            )
        ),
        /**
         * 1024 * 400 = 409600 at a width of 270.
         */
        LOW(
            VideoQuality(
                quality = 270,
                bitrate = 1024 * 400,
                maxBitrate = 0,
                framerate = 30,
                iframeInterval = 2
            )
        )
    }
}
