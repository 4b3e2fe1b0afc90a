package app.media.config

// Audio encoding settings
data class AudioQuality(
    val isStereo: Boolean,
    val bitrate: Int,
    val sampleRate: Int
) {
    // Audio quality presets
    enum class AudioQualityPreset(val value: AudioQuality) {
        /**
         * 1024 * 128 = 131072 bits per second at 44.1 kHz.
         */
        STEREO(AudioQuality(true, 1024 * 128, 44100)),  // Stereo audio
        MONO(AudioQuality(false, 1024 * 128, 44100))    // Mono audio
    }
}
