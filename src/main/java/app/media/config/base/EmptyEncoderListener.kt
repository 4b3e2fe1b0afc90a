/*
 * An open BufferMarker with no members of its own, which MediaEncoderBase subclasses anonymously
 * for its sink.
 */
package app.media.config.base

import media.codec.buffer.BufferMarker

open class EmptyEncoderListener : BufferMarker
