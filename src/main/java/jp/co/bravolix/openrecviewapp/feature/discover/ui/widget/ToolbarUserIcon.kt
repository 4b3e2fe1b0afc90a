/*
 * Builds, in code, a FrameLayout holding a centered ImageView and a small oval dot in the top-end
 * corner, both sized from dp constants. setMyInfo loads the user's icon url through Glide with a
 * circle crop and falls back to the default channel drawable. setUpdateNews only toggles the dot,
 * and init shows the default icon before any info arrives.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.user.MyInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.co.bravolix.openrecviewapp.R

/**
 * The my-page item of the top toolbar: the signed-in user's round icon, or the default channel
 * icon when nobody is signed in, with a dot while there is unread news.
 */
class ToolbarUserIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val icon = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val newsBadge = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.live_btn))
        }
        visibility = View.GONE
    }

    init {
        // Multiplies dp by density and truncates the result: at density 2.625 the icon is 73 px
        // (from 73.5) and the dot is 21 px.
        val iconSize = (ICON_SIZE_DP * density).toInt()
        val badgeSize = (BADGE_SIZE_DP * density).toInt()
        addView(icon, LayoutParams(iconSize, iconSize, Gravity.CENTER))
        // Added after the icon, so the FrameLayout draws the dot on top of it.
        addView(newsBadge, LayoutParams(badgeSize, badgeSize, Gravity.TOP or Gravity.END))
        setMyInfo(null)
    }

    fun setMyInfo(info: MyInfo?) {
        // The same drawable serves as the placeholder while loading and as the error image after a
        // failed load; Glide cancels any earlier request into the same view.
        val placeholder = ContextCompat.getDrawable(context, R.drawable.default_channel_icon)
        // A null url (nobody signed in) shows the fallback.
        Glide.with(icon)
            .load(info?.iconImageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .apply(RequestOptions.circleCropTransform())
            .into(icon)
    }

    fun setUpdateNews(hasUpdate: Boolean) {
        // Independent of setMyInfo, so the dot can show over either the user's icon or the default
        // one.
        newsBadge.visibility = if (hasUpdate) View.VISIBLE else View.GONE
    }

    private companion object {
        const val ICON_SIZE_DP = 28
        const val BADGE_SIZE_DP = 8
    }
}
