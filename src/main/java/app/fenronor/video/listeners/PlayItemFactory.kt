/*
 * Turns a movie plus optional text, stamp, yell and reply id into the message content to send. The
 * movie is mapped to a VideoItem; uploaded videos produce comment variants, and any other kind
 * produces chat variants that carry the movie's ULL flag. Yell data, when given, becomes a
 * YellDetail built from a YellProduct and an optional recipient channel.
 */
package app.fenronor.video.listeners

import app.base.booleanOrFalse
import app.channel.model.Channel
import app.channel.state.Stamp
import app.chat.model.VideoItem
import app.domain.resource.ImageUrl
import app.support.util.Logger2
import messaging.content.MessageContent
import app.movie.mapper.MovieMapper
import app.yell.model.YellDetail
import app.yell.model.YellProduct
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem

object PlayItemFactory {

    @JvmStatic
    fun buildPlayItem(
        movie: Movie?,
        textOrMetadata: String?,
        stamp: Stamp?,
        yellItem: YellItem?,
        replyToId: Long?
    ): MessageContent? {
        val videoItem = movie?.let { MovieMapper.toKotlinMovie(it) }
        if (movie == null || videoItem == null) {
            return null
        }
        val yellDetail = if (yellItem != null) {
            // Any exception while building the yell is logged and turns into a null detail, so the
            // message falls back to text or stamp instead of failing.
            runCatching {
                YellDetail(
                    yell = buildYellProduct(yellItem),
                    leagueId = yellItem.leagueKey,
                    selectedMember = buildToSender(yellItem)
                )
            }.onFailure { throwable ->
                Logger2.logError(throwable.toString())
            }.getOrNull()
        } else {
            null
        }
        // Only the chat variants use this flag; comment variants ignore it.
        val isPlayingUll = movie.isPlayingUll.booleanOrFalse
        return when (videoItem) {
            is VideoItem.Uploaded -> {
                // The first matching case wins: a reply id with a stamp beats a plain reply, so a
                // stamp sent as a reply drops any text, and a reply never carries a yell. For
                // example, replyToId 5, no stamp and a yell set yields CommentReplyText with the
                // text.
                when {
                    replyToId != null && stamp != null -> {
                        MessageContent.CommentReplyStamp(stamp, replyToId)
                    }
                    replyToId != null -> {
                        // Missing text becomes an empty string; only the yell variants keep a null
                        // text.
                        MessageContent.CommentReplyText(textOrMetadata ?: "", replyToId)
                    }
                    stamp != null -> {
                        MessageContent.CommentStamp(stamp)
                    }
                    yellDetail != null -> {
                        MessageContent.CommentYell(textOrMetadata, yellDetail)
                    }
                    else -> {
                        MessageContent.CommentText(textOrMetadata ?: "")
                    }
                }
            }
            else -> {
                // Reply ids are ignored for non-uploaded videos; a stamp beats a yell, which beats
                // text.
                when {
                    stamp != null -> {
                        MessageContent.ChatStamp(stamp, isPlayingUll)
                    }
                    yellDetail != null -> {
                        MessageContent.ChatYell(textOrMetadata, yellDetail, isPlayingUll)
                    }
                    else -> {
                        MessageContent.ChatText(textOrMetadata ?: "", isPlayingUll)
                    }
                }
            }
        }
    }

    /**
     * Without a target id no recipient is attached; the id doubles as the channel key and the icon
     * URL fills both image fields, empty when absent.
     */
    private fun buildToSender(yellItem: YellItem): Channel? {
        val targetId = yellItem.toUserId
        return if (!targetId.isNullOrEmpty()) {
            val toUserIcon = yellItem.toUserIcon ?: ""
            // Fields the yell item does not supply are set to zero, false or empty.
            Channel(
                id = targetId,
                key = targetId,
                recxUserId = 0L,
                legacyId = 0L,
                nickname = "",
                icon = ImageUrl(toUserIcon, toUserIcon),
                coverImageUrl = "",
                introduction = "",
                isPremium = false,
                isOfficial = false,
                isFresh = false,
                isOnAir = false,
                stats = Channel.Stats(0L, null, 0L, 0L)
            )
        } else {
            null
        }
    }

    /**
     * Copies yell fields one to one, mapping tickerSeconds to duration.
     */
    private fun buildYellProduct(yellItem: YellItem): YellProduct {
        return YellProduct(
            id = yellItem.id,
            imageUrl = yellItem.imageUrl,
            points = yellItem.points,
            yells = yellItem.yells,
            duration = yellItem.tickerSeconds
        )
    }
}
