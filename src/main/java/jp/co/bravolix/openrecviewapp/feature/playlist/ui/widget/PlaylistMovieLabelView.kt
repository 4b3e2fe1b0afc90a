/*
 * Shows a compact label row for a video item: a status or view-count label, an access label, and a
 * separator dot. The layout is inflated into this LinearLayout in the init block, before the
 * property initializers look up the child views. That is why the init block must stay above those
 * declarations. setData sets the access label, then the status label, and only then decides the
 * dot from the final visibility of both labels.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import e.a.a.a.b.a.binding.setNumber
import app.base.setVisibleGone
import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils
import jp.co.bravolix.openrecviewapp.R

class PlaylistMovieLabelView
constructor(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context)?.inflate(R.layout.view_playlist_movie_label, this, true)
    }

    // Looked up after the layout is inflated above.
    private val on_air_label: TextView = findViewById(R.id.on_air_label)!!
    private val views_icon: View = findViewById(R.id.views_icon)!!
    private val public_label: TextView = findViewById(R.id.public_label)!!
    // Separator shown only when both labels are visible.
    private val circle: View = findViewById(R.id.circle)!!

    // Coming-up and on-air items show fixed text in different colors and hide the views icon.
    // Archive and uploaded items show their view count next to the icon instead.
    private fun setOnAirLabel(data: VideoItem) {
        when (data) {
            is VideoItem.ComingUp -> {
                on_air_label.setText(R.string.mark_coming_up)
                val color = ContextCompat.getColor(context, R.color.accent_txt)
                on_air_label.setTextColor(color)
                views_icon.visibility = View.GONE
                on_air_label.visibility = View.VISIBLE
            }
            is VideoItem.OnAir -> {
                on_air_label.setText(R.string.mark_sp_live)
                val color = ContextCompat.getColor(context, R.color.live_txt)
                on_air_label.setTextColor(color)
                views_icon.visibility = View.GONE
                on_air_label.visibility = View.VISIBLE
            }
            is VideoItem.Archive, is VideoItem.Uploaded -> {
                // A count of zero hides both the number and the icon, so the status label
                // disappears entirely. For example, totalViews 1200 shows the number with the
                // icon, while 0 shows neither.
                if (data.totalViews > 0) {
                    on_air_label.setNumber(data.totalViews, null)
                    val color = ContextCompat.getColor(context, R.color.week_txt)
                    on_air_label.setTextColor(color)
                    views_icon.visibility = View.VISIBLE
                    on_air_label.visibility = View.VISIBLE
                } else {
                    views_icon.visibility = View.GONE
                    on_air_label.visibility = View.GONE
                }
            }
        }
    }


    private fun setPublicLabel(data: VideoItem) {

        // The first matching check wins, so an item that is both PPV and member-only gets the PPV
        // label. If no check matches, including a null rating, the label is hidden.
        val labelId: Int? = when {
            CoroutineUtils.isPpv(data) -> R.string.ppv
            CoroutineUtils.isMemberOnly(data) -> R.string.member_only
            data.rating?.isPremiumOnly == true -> R.string.pay
            else -> null
        }

        if (labelId != null) {
            public_label.visibility = View.VISIBLE
            public_label.setText(labelId)
        } else {
            public_label.visibility = View.GONE
        }
    }


    fun setData(data: VideoItem) {
        setPublicLabel(data)
        setOnAirLabel(data)
        // Relies on both setters above having already set the visibilities for this item.
        val showDot = on_air_label.visibility == View.VISIBLE && public_label.visibility == View.VISIBLE
        circle.setVisibleGone(showDot)
    }
}
