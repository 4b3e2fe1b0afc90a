package app.media.config

import app.media.config.base.EmptyEncoderListener

// Abstract base class for media encoders
abstract class MediaEncoderBase {

    private val queue: MutableList<Any> = mutableListOf()

    /**
     * Each encoder instance gets its own anonymous listener instance.
     */
    val sink = object : EmptyEncoderListener() {}
}
