/*
 * Badge that shows a live marker for an on-air video item and, when it has viewers, a viewer
 * count. The data-binding adapter sets visibility from the item type and passes on-air items to
 * setData. On each call, setData rebuilds the label background, the label text and colors, and the
 * counter section. When a count is shown, the label and counter are drawn as left and right
 * halves. Otherwise the label alone uses the full badge background.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.chat.model.VideoItem
import e.a.a.a.b.a.binding.setNumber
import app.base.getStringRes
import jp.co.bravolix.openrecviewapp.R

class OnAirMovieBadgeView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, 0) {

    object BindingAdapters {
        @JvmStatic
        @BindingAdapter("movie")
        fun OnAirMovieBadgeView.bindMovie(item: VideoItem?) {
            // Any item that is not OnAir, null included, hides the badge with GONE, so it takes no
            // layout space.
            if (item is VideoItem.OnAir) {
                visibility = View.VISIBLE
                setData(item)
            } else {
                visibility = View.GONE
            }
        }
    }

    init {
        LayoutInflater.from(context)?.inflate(R.layout.layout_on_air_movie_badge, this, true)
    }

    fun setData(movie: VideoItem.OnAir) {
        val context = context
        val sdkVersion = Build.VERSION.SDK_INT
        // A count of zero or less means no viewers, so the label uses the full background and the
        // counter is hidden.
        val hasViews = movie.liveViews > 0

        // 枠の背景
        @ColorRes
        val colorRes = if (movie.isCasEnabled) R.color.temp_alpha_wh_87 else R.color.red_60
        // CAS items get the temp_alpha_wh_87 tint and other items get red_60. The same colorRes
        // tints whichever shape is chosen. If getDrawable returns null, the label ends up with no
        // background.
        findViewById<TextView>(R.id.label)!!.background =
                if (hasViews) context.getDrawable(R.drawable.moviebadge_leftbackground)?.apply {
                    val color = ContextCompat.getColor(context, colorRes)
                    // API 22 and above use setTint. On older versions the drawable is mutated
                    // before the color filter is applied, so the filter stays on this copy and not
                    // on the shared drawable state.
                    if (sdkVersion > Build.VERSION_CODES.LOLLIPOP) {
                        setTint(color)
                    } else {
                        mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    context.getDrawable(R.drawable.moviebadge_background)?.apply {
                        val color = ContextCompat.getColor(context, colorRes)
                        if (sdkVersion > Build.VERSION_CODES.LOLLIPOP) {
                            setTint(color)
                        } else {
                            mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        }
                    }
                }

        // ラベルテキストと色
        findViewById<TextView>(R.id.label)!!.apply {
            text = getStringRes(if (movie.isCasEnabled) R.string.mark_cas else R.string.mark_sp_live)
            // The text color mirrors the background choice: red_60 text on the CAS tint, and
            // whitetxt_0 text on the red tint.
            @ColorRes val textColorRes = if (movie.isCasEnabled) R.color.red_60 else R.color.whitetxt_0
            setTextColor(ContextCompat.getColor(context, textColorRes))
        }

        // 数値表示
        if (hasViews) {
            findViewById<ConstraintLayout>(R.id.counterWrapper)!!.apply {
                visibility = View.VISIBLE
                // 枠の背景
                background =
                        context.getDrawable(R.drawable.moviebadge_rightbackground)?.apply {
                            val color = ContextCompat.getColor(context, R.color.alpha_bk_60)
                            if (sdkVersion > Build.VERSION_CODES.LOLLIPOP) {
                                setTint(color)
                            } else {
                                mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                            }
                        }
            }

            // The icon is hidden whenever the count is shown, and nothing in this method makes it
            // visible again.
            findViewById<ImageView>(R.id.icon)!!.visibility = View.GONE

            findViewById<TextView>(R.id.counter)!!.apply {
                setNumber(movie.liveViews, null)
            }
        } else {
            // With no viewers the whole counter section is removed, so a reused badge that showed
            // a count earlier no longer shows it.
            findViewById<ConstraintLayout>(R.id.counterWrapper)!!.visibility = View.GONE
        }
    }
}
