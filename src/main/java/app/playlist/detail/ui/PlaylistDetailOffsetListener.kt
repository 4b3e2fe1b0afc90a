/*
 * Fades the toolbar in as the app bar collapses, driving every color from a single collapse ratio
 * between 0 and 1. The background, title and home icon are recomputed on every offset change, and
 * the system UI flags switch once the bar is fully collapsed.
 */
package app.playlist.detail.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.share.kit.SystemUiFlagsProvider
import com.google.android.material.appbar.AppBarLayout
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity
import kotlin.math.min

class PlaylistDetailOffsetListener(
    private val activity: PlaylistDetailActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // This is the distance the app bar can scroll before the thumbnail is hidden behind the
        // toolbar; for example, 600 - 200 = 400 px.
        val accumulatedScrollHeight = activity.binding.thumbnailWrapper.height - activity.binding.toolbarWrapper.height
        // A zero distance is treated as fully collapsed, which avoids a division by zero;
        // otherwise, an offset of -100 over 400 px gives 0.25, and the result is capped at 1.
        val ratio = when (accumulatedScrollHeight) {
            0 -> 1f
            else -> min(-verticalOffset.toFloat() / accumulatedScrollHeight, 1f)
        }
        val baseBgColor = ContextCompat.getColor(activity, R.color.upper1_bg)
        // The alpha is 255 × ratio, so a ratio of 0.25 gives 63 and the toolbar and content frame
        // are almost transparent.
        val bgColor = Color.argb((255f * ratio).toInt(), Color.red(baseBgColor), Color.green(baseBgColor), Color.blue(baseBgColor))
        activity.binding.toolbar.setBackgroundColor(bgColor)
        activity.binding.contentFrame.setBackgroundColor(bgColor)

        val baseTxtColor = ContextCompat.getColor(activity, R.color.base_txt)
        val toolbarTxtColor = Color.argb(
            (255f * ratio).toInt(),
            Color.red(baseTxtColor),
            Color.green(baseTxtColor),
            Color.blue(baseTxtColor)
        )
        activity.binding.toolbar.setTitleTextColor(toolbarTxtColor)

        // Each channel of the text color is blended toward white while the toolbar is still transparent
        val whiteWeight = 255f * (1f - ratio)
        // Alpha is blended too, so a ratio of 0 gives opaque white. At 0.5, a channel value of 0
        // becomes 127, and the 0xff mask keeps each result in its own byte.
        val foregroundColor = (((baseTxtColor shr 24 and 0xff) * ratio + whiteWeight).toInt() and 0xff shl 24) or
            (((baseTxtColor shr 16 and 0xff) * ratio + whiteWeight).toInt() and 0xff shl 16) or
            (((baseTxtColor shr 8 and 0xff) * ratio + whiteWeight).toInt() and 0xff shl 8) or
            (((baseTxtColor and 0xff) * ratio + whiteWeight).toInt() and 0xff)
        val drawable = activity.homeIndicator?.apply { setTint(foregroundColor) }
        activity.binding.toolbar.navigationIcon = drawable

        // Until the bar is fully collapsed, content is laid out behind the status bar; at a ratio
        // of 1 the flags come from SystemUiFlagsProvider.
        activity.window.decorView.systemUiVisibility = if (ratio < 1) {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            SystemUiFlagsProvider.getUiVisibilityFlags()
        }
    }

}
