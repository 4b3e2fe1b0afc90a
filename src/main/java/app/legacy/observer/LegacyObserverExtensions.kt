/*
 * Extension helpers that filter video lists by id, turn resource streams into error streams,
 * classify videos, set a row's touch and dim state, and build chat display data. The list filters
 * return the input unchanged for a null id and otherwise drop every entry whose id matches. Chat
 * binding runs from bindMessage through chatNickname, which resolves the text colour and packs the
 * row into a ChatMessage.
 */
package app.legacy.observer

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.chat.actions.ChannelName
import app.chat.actions.ChatMessage
import app.chat.model.VideoItem
import app.client.mobile.common.legacy.toChannelName
import app.domain.resource.Identifiable
import app.domain.resource.Resource
import app.livechat.rows.ChatMessageRow
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatMessageView
import java.util.Date

/** Alpha of a message row whose owner is hidden. */
private const val HIDDEN_OWNER_ALPHA = 0.4f

/** How long a movie counts as new after it was published. */
private const val NEW_MOVIE_MILLIS = 24L * 60 * 60 * 1000

/** Reads an API or legacy date string; null when it cannot be read. */
fun String.parseDate(): Date? = CoroutineUtils.parseDate(this)

/** The list without the movie of the given id. */
fun filterByChannelId(data: List<VideoItem>, channelId: String?): List<VideoItem> =
    if (channelId == null) data else data.filterNot { it.id == channelId }

/** The list without the movie of the given id. */
fun List<VideoItem>.filterByQuery(query: String?): List<VideoItem> =
    if (query == null) this else filterNot { it.id == query }

/** The list without the entry of the given id. */
fun List<Any?>.filterByKeyword(keyword: String?): List<Any?> =
    if (keyword == null) this else filterNot { (it as? Identifiable)?.id == keyword }

/** The errors of a resource stream; loading and successful values are dropped. */
fun <T> LiveData<Resource<T>>.filterError(): LiveData<Throwable> =
    MediatorLiveData<Throwable>().also { result ->
        result.addSource(this) { resource -> resource?.exception?.let { result.value = it } }
    }

/**
 * Each call builds a new MediatorLiveData. It forwards only non-null exceptions, and only while it
 * has an active observer.
 */
fun <T> LiveData<Resource<T>>.toErrorLiveData(): LiveData<Throwable> = filterError()

/** A paid movie: premium or member only, or sold as a ticket or subscription. */
fun VideoItem.isVipPitaOrAbove(): Boolean =
    rating?.isPremiumOnly == true || rating?.isMemberOnly == true || chapters.isNotEmpty()

/** A movie published within the last day. */
fun VideoItem.isArchivedInDays(): Boolean =
    System.currentTimeMillis() - publishedAt.time in 0 until NEW_MOVIE_MILLIS

/** A row that takes no touches is no touch target for the surrounding frame either. */
fun View.setTouchEnabled(enabled: Boolean) {
    // Both flags are cleared together because a view that is still long-clickable keeps consuming
    // touch events.
    isClickable = enabled
    isLongClickable = enabled
}

/** Dims the row of a message whose owner is hidden. */
fun View.setOwnerHidden(hidden: Boolean) {
    // Passing false sets alpha back to fully opaque, so a row dimmed earlier does not stay dimmed.
    alpha = if (hidden) HIDDEN_OWNER_ALPHA else 1f
}

/**
 * The display data of a chat row: highlighted rows use the accent text colour; outline draws the
 * text outline.
 */
fun ChatMessageRow.chatNickname(context: Context, isSelf: Boolean, highlighted: Boolean, outline: Boolean): ChatMessage {
    // Highlighted rows take vermillon and all others take font_first, resolved against the given
    // context.
    val color = ContextCompat.getColor(context, if (highlighted) R.color.vermillon else R.color.font_first)
    // convertMessage starts as the unmodified message text. isMemberOnly is always false here, and
    // the owner-hidden flag comes from the row's channelMuted.
    return ChatMessage(
        message = message,
        convertMessage = message.message,
        enabledOutline = outline,
        chatTextColor = color,
        isSpecial = highlighted,
        isOwnerBlacklist = channelMuted,
        isMemberOnly = false,
    )
}

/** The channel name part of a chat message. */
val ChatMessage.result: ChannelName
    get() = toChannelName()

fun ChatMessageView.bindMessage(item: ChatMessageRow, isSelf: Boolean, highlighted: Boolean, outline: Boolean) {
    // The colour is resolved with the view's own context.
    setChatMessage(item.chatNickname(context, isSelf, highlighted, outline))
}
