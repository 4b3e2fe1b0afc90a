/*
 * Models where the upload cover comes from, either a gallery file path or a bitmap taken from a
 * video, with equality and hashing based on that one value.
 */
package app.studio.upload

import android.graphics.Bitmap

sealed class UploadSource {

    class GallerySource(val path: String) : UploadSource() {

        override fun toString(): String {
            return "Gallery(path=$path)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GallerySource) return false
            // Two gallery sources are equal when their paths match.
            if (path != other.path) return false
            return true
        }

        override fun hashCode(): Int = path.hashCode()

    }

    class VideoSource(val bitmap: Bitmap) : UploadSource() {

        override fun toString(): String {
            return "Video(bitmap=$bitmap)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoSource) return false
            // Video sources compare their bitmaps with ==, so two sources holding the same bitmap
            // are equal.
            if (bitmap != other.bitmap) return false
            return true
        }

        override fun hashCode(): Int = bitmap.hashCode()

    }

}
