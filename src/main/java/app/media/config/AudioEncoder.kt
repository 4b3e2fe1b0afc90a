package app.media.config

import android.media.MediaCodec
import media.codec.buffer.BufferHandler
import media.codec.type.DecoderType
import java.nio.ByteBuffer

/**
 * Fixed to the stereo preset; every instance owns its own direct buffer and BufferInfo.
 */
class AudioEncoder : MediaEncoderBase() {

    // Audio quality configuration
    private val audioQuality = AudioQuality.AudioQualityPreset.STEREO.value

    // Encoder listener handed to the buffer handler
    private val encoderSink = sink

    // Direct buffer of 4096 bytes
    private val encodedBuffer = ByteBuffer.allocateDirect(4096)

    // MediaCodec buffer metadata
    private val bufferInfo = MediaCodec.BufferInfo()

    // Default decoder type
    private val decoderType = DecoderType.FIRST_COMPATIBLE_FOUND

    // Buffer handler bound to the encoder listener
    private val bufferHandler = BufferHandler(encoderSink)
}
