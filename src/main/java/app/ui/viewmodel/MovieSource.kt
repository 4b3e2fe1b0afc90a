/*
 * Sealed set of preview image sources: a URL, an in-memory bitmap or a gallery path. Each case
 * defines equality and hash on its single value, so two instances holding the same URL, bitmap or
 * path compare equal.
 */
package app.ui.viewmodel

import android.graphics.Bitmap

sealed class MovieSource {
    class Network2(val url: String) : MovieSource() {
        override fun equals(other: Any?) = other is Network2 && url == other.url

        override fun hashCode() = url.hashCode()

        override fun toString() = "Network(url=$url)"
    }
    class Video(val bitmap: Bitmap) : MovieSource() {
        override fun equals(other: Any?) = other is Video && bitmap == other.bitmap

        override fun hashCode() = bitmap.hashCode()

        override fun toString() = "Video(bitmap=$bitmap)"
    }
    class Gallery(val path: String) : MovieSource() {
        override fun equals(other: Any?) = other is Gallery && path == other.path

        override fun hashCode() = path.hashCode()

        override fun toString() = "Gallery(path=$path)"
    }
}
