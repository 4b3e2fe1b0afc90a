package app.media.config

/**
 * Defaults are fixed at construction: stereo audio and the MIDDLE video preset.
 */
abstract class RecorderProfile : MediaEncoderBase() {
    // Default audio quality configuration
    private val audioQuality = AudioQuality.AudioQualityPreset.STEREO.value

    // Default video quality configuration
    private val videoQuality = VideoQuality.VideoQualityPreset.MIDDLE.value
}
