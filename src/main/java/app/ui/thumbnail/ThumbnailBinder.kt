/*
 * Loads a stamp group's thumbnail into an ImageView, and Java callers reach it as
 * ThumbnailBinder.bindThumbnail.
 */
@file:JvmName("ThumbnailBinder")

package app.ui.thumbnail

import android.widget.ImageView
import app.base.booleanOrFalse
import app.base.loadImage
import app.base.setUserIcon
import app.channel.state.StampGroup

@JvmName("bindThumbnail")
fun ImageView.setThumbnail(data: StampGroup, useFallback: Boolean?) {
    // The large URL is used only when booleanOrFalse reports true, otherwise the small URL.
    val url = (if (useFallback.booleanOrFalse()) data.thumbnailUrl.largeUrl else data.thumbnailUrl.smallUrl)
    if (data.channel != null) {
        this.setUserIcon(url)
    } else {
        this.loadImage(url)
    }
}
