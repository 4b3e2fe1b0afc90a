/*
 * Helpers for showing media and dialogs: they load a MovieSource's thumbnail into an ImageView,
 * centre-crop a captured bitmap to 1280x720, and show a Dialog with the host activity's system UI
 * visibility.
 */
@file:JvmName("MediaExtKt")

package e.a.a.a.a.c.media

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.WindowManager
import android.widget.ImageView
import app.base.loadImage
import app.ui.viewmodel.MovieSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Network2 and Gallery go through loadImage with their url or path. A Video's in-memory bitmap
 * goes straight to Glide with a cross-fade. Null or any other source calls loadImage with a null
 * url.
 */
fun ImageView.loadThumbnail(media: MovieSource?) {
    when (media) {
        is MovieSource.Network2 -> loadImage(url = media.url)
        is MovieSource.Gallery -> loadImage(url = media.path)
        is MovieSource.Video -> Glide.with(context)
            .load(media.bitmap)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
        else -> loadImage(url = null)
    }
}

/**
 * キャプチャしたbitmapを調整
 * 16:9にする
 * @return Bitmap
 */
fun Bitmap.resizeThumbnail(): Bitmap {
    // 16:9のサイズを求める
    // 画像のサイズに合わせてリサイズ
    val newBitmap = if (this.width.toDouble() / this.height > 16.0 / 9.0) {
        // Wider than 16:9, so the height is scaled to 720 and the width keeps the ratio. For
        // example, 2000x1000 becomes 1440x720, and the crop then starts at x=80, y=0.
        val width: Int = 720 * this.width / this.height
        Bitmap.createScaledBitmap(
            this,
            width,
            720,
            true
        )
    } else {
        // Otherwise the width is scaled to 1280. For example, 1000x1000 becomes 1280x1280, and the
        // crop then starts at x=0, y=280.
        val height: Int = 1280 * this.height / this.width
        Bitmap.createScaledBitmap(
            this,
            1280,
            height,
            true
        )
    }
    // 16:9にする(画像の中心から16:9のサイズで切り抜く）
    return Bitmap.createBitmap(
        newBitmap,
        (newBitmap.width - 1280) / 2,
        (newBitmap.height - 720) / 2,
        1280,
        720
    )
}

fun Dialog.show(activity: Activity) {
    // Not focusable while showing, so the activity's system UI visibility can be copied over
    this.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    )
    this.show()
    val decor = this.window?.decorView
    val currentDecor = activity.window?.decorView
    // If either window is null, the visibility is left as the dialog's own.
    if (decor != null && currentDecor != null) {
        decor.systemUiVisibility = currentDecor.systemUiVisibility
    }
    // Focus is given back only after the flags are copied, so the dialog can take input again.
    this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}
