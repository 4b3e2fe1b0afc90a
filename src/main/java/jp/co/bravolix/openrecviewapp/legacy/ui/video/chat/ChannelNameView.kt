/*
 * Binds a chat user's nickname, colour and badges from a ChannelName and returns the horizontal
 * space they take. The width is the name's text width plus one icon slot per visible flag badge,
 * plus a slot for the subscription badge and the measured width of the tier badge. ChatMessageView
 * uses the returned width to indent its message text. Visibility is set before the badges are
 * counted, so the count matches what is drawn.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.base.loadImage
import app.base.setVisibleGone
import app.client.mobile.common.legacy.text.textSizeOf
import app.chat.actions.ChannelName
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.core.ui.widget.SubsTierBadge
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout

class ChannelNameView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0), TouchOwnerFrameLayout.TouchableMarker {

    init {
        View.inflate(context, R.layout.layout_channel_name, this)
    }

    /** Binds the name and badges and returns the width they take up. */
    fun measureWidth(data: ChannelName): Float {
        // Every dimension is read in pixels from resources, so all the partial widths are in the
        // same unit.
        val textSize = this.resources.getDimension(R.dimen.chat_message_text_size)
        val iconWidth = this.resources.getDimension(R.dimen.chat_message_icon_size) + this.resources.getDimension(R.dimen.chat_message_icon_margin)
        val tierTextSize = resources.getDimension(R.dimen.tier_text_size)
        val tierStarSize = resources.getDimension(R.dimen.tier_star_size)

        // The subscription badge uses the same icon size plus margin as a flag badge, but it is
        // kept as its own value because it is truncated to Int later.
        val subsBadgeWidth = this.resources.getDimension(R.dimen.chat_message_icon_size) + this.resources.getDimension(R.dimen.chat_message_icon_margin)
        val tierIconWidth = this.resources.getDimension(R.dimen.chat_message_subs_tier_margin) + this.resources.getDimension(R.dimen.chat_message_subs_tier_default_size)

        findViewById<ChatTextView>(R.id.userName).apply {
            text = data.nickname
            // If the user has no colour, the theme colour font_first is used.
            setTextColor(data.userColor ?: ContextCompat.getColor(this@ChannelNameView.context, R.color.font_first))
            setOffOutline(data.enabledOutline.not())
        }

        findViewById<ImageView>(R.id.officialBadge).setVisibleGone(data.isOfficial)
        findViewById<ImageView>(R.id.moderatorBadge).setVisibleGone(data.isModerator)
        findViewById<ImageView>(R.id.premiumBadge).setVisibleGone(data.isPremium)
        findViewById<ImageView>(R.id.freshBadge).setVisibleGone(data.isFresh)
        findViewById<ImageView>(R.id.warnedBadge).setVisibleGone(data.isWarned)
        val badges = listOf<View>(
            findViewById<ImageView>(R.id.officialBadge),
            findViewById<ImageView>(R.id.moderatorBadge),
            findViewById<ImageView>(R.id.premiumBadge),
            findViewById<ImageView>(R.id.freshBadge),
            findViewById<ImageView>(R.id.warnedBadge)
        )
        // Counts only the badges that setVisibleGone just made visible. For example, with official
        // and premium set, the result is 2 × iconWidth.
        val badgesWidth = badges.filter { it.visibility == View.VISIBLE }.size * iconWidth

        val nameWidth = textSizeOf(data.nickname, textSize)
        val subsWidth = if (data.subsBadgeUrl != null) {
            findViewById<ImageView>(R.id.subsBadge).setVisibleGone(true)
            findViewById<ImageView>(R.id.subsBadge).loadImage(data.subsBadgeUrl)
            // toInt drops any fraction of a pixel from the slot width.
            subsBadgeWidth.toInt()
        } else {
            findViewById<ImageView>(R.id.subsBadge).setVisibleGone(false)
            0
        }
        // The pair is destructured into tier and month. The width is the margin plus the default
        // size, plus at most two star widths, plus the width of the month text. For example, tier
        // 3 and month 12 give tierIconWidth + 2 × tierStarSize + the width of "12".
        val tierWidth = data.subsTierAndMonth?.let { (tier, month) ->
            findViewById<SubsTierBadge>(R.id.subsTier).setVisibleGone(true)
            findViewById<SubsTierBadge>(R.id.subsTier).setTier(tier, month, data.userColor)
            (tierIconWidth + minOf(tier, 2) * tierStarSize + textSizeOf(month.toString(), tierTextSize)).toInt()
        } ?: run {
            findViewById<SubsTierBadge>(R.id.subsTier).setVisibleGone(false)
            0
        }
        // Adds the name width, the flag badge width and the two truncated subscription widths into
        // the width that callers use as the indent.
        return nameWidth + badgesWidth + subsWidth + tierWidth
    }
}
