/*
 * Gathers extension functions and properties for the app's Android layer: Glide image loading into
 * ImageViews, visibility, size, margin and click helpers for views, Epoxy empty and loading rows,
 * fragment and LiveData or coroutine helpers, number and date formatting, and mappers that turn
 * nullable API responses into domain models. The mappers fill missing fields with defaults such as
 * empty strings, zero, false or EpochTime.EPOCH, but use !! or requireNotNull on the fields a
 * model cannot do without, so a response lacking an id or owner throws instead of yielding a
 * model. Response.orThrow is the check a Retrofit response passes before its body is mapped. Many
 * one-line aliases forward to these helpers under other names. The string helpers read resources
 * through ContextContainer rather than a Context passed in.
 */
@file:JvmName("AppExtensionsKt")

package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import e.a.a.a.b.a.binding.DebouncedClickListener
import e.a.a.a.b.a.binding.EndActionAnimatorListener
import e.a.a.a.b.a.binding.EndActionListener
import app.base.binding.FadeOutListener
import e.a.a.a.b.a.binding.InsetsPaddingListener
import e.a.a.a.b.a.binding.ScrollToTopAction
import e.a.a.a.b.a.binding.ScrollToTopObserver
import app.di.definitions2.SharedScope
import app.core.util.ContextContainer
import app.support.util.LiveEvent
import app.support.util.Logger2 as Logger
import app.error.messages.ErrorMessageHolder
import app.data.source.database.model.StampSummary
import app.time.EpochTime
import app.domain.Toggle
import app.time.toChannel
import app.time.toChannelWithOnAirMovie
import app.time.toMovie
import app.capture.Capture
import app.movie.upload.CastGame
import app.model.category.Category
import app.channel.model.BillingPeriod
import app.channel.model.Channel
import app.channel.model.ChannelRank
import app.channel.model.ChannelSummary
import app.chat.RefreshChat
import app.chat.SystemChatItem
import app.error2.MessageException2 as MessageException
import app.feed.FeedFrame
import app.feed.FeedFrameType
import app.feed.FeedTarget
import app.game.model.ApprovalState
import app.game.model.Game2 as Game
import app.game.model.GameDetail
import app.game.model.ReviewStatus
import app.domain.resource.ImageUrl
import app.chat.model.MelvaRoSetting
import app.chat.model.ChatWatchSetting
import app.chat.model.MediaUrls
import app.chat.model.Purchase2 as Purchase
import app.chat.model.VideoItem
import app.model.notification.NotificationItem
import app.domain.notification.NotificationType
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.poll.Poll
import app.poll.PollStatus
import app.poll.PollTarget
import app.poll.Vote
import app.ppv.PpvEvent
import app.premium.PremiumStatus
import app.settings.ad.AdSetting
import app.channel.state.Stamp
import app.channel.state.StampGroup
import app.subscription.SubsBadge
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import app.user.MyUser
import app.user.SignedInWith
import app.yell.model.YellProduct
import ui.webview.WebViewBindingBase
import app.webview.ui.WebViewModel

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout

import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.core.ui.di.SharedScopeObserver
import jp.co.bravolix.openrecviewapp.core.ui.tool.AutoClearedValue
import jp.co.bravolix.openrecviewapp.core.ui.tool.ReadOnlyAutoClearedValue
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.BadgeResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureRelationResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CategoryResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelRankResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelSettingResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChatSettingResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ContentFeedResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.GameResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.LegacyUserResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieMediaResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MyPlaylistResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.NotificationResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PeriodType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PermissionResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PlaylistResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PpvEventResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.StampGroupResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.StampResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SubsChannelResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SubsProductResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserSettingResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5PlaylistType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.YellProductResponse
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import jp.co.bravolix.openrecviewapp.model.exception.ApiException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import okhttp3.Protocol
import okhttp3.Request

import org.koin.core.qualifier.Qualifier

import retrofit2.HttpException
import retrofit2.Response

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * A missing rank becomes 0, but a missing channel throws a NullPointerException through the !!.
 */
internal fun ChannelRankResponse.toModel(): ChannelRank = ChannelRank(rank ?: 0L, channel!!.toChannelWithOnAirMovie())

/**
 * Only the id is required; a missing image URL becomes empty, and missing subscription months and
 * tier become 0, including when the whole subscription block is absent.
 */
fun BadgeResponse.toSubsModel(): SubsBadge {
    return SubsBadge(id!!,
        image_url ?: "",
        subscription?.months ?: 0,
        subscription?.tier ?: 0
    )
}

/**
 * Only Monthly maps to MONTHLY; every Other period, whatever it holds, is reported as WEEKLY.
 */
val BillingPeriod.period: PeriodType get() = when (this) {
    is BillingPeriod.Monthly -> PeriodType.MONTHLY
    is BillingPeriod.Other -> PeriodType.WEEKLY
}

/**
 * Monthly periods give their date as a six-digit yyyyMM string through toMonth, or null when the
 * date is missing; Other periods never have one.
 */
val BillingPeriod.date: String? get() = when (this) {
    is BillingPeriod.Monthly -> this.date?.toMonth()
    is BillingPeriod.Other -> null
}

/**
 * The Boolean helpers below collapse a nullable flag: null counts as false everywhere except
 * booleanOrTrue, and the remaining names all forward to booleanOrFalse.
 */
fun Boolean?.booleanOrFalse(): Boolean = this ?: false
fun Boolean?.booleanOrTrue(): Boolean = this ?: true
fun Boolean?.isTrue(): Boolean = booleanOrFalse()
fun Boolean?.orFalse(): Boolean = booleanOrFalse()
val Boolean?.orFalse: Boolean get() = booleanOrFalse()
val Boolean?.booleanOrFalse: Boolean get() = booleanOrFalse()

// region ImageView
fun ImageView.loadDrawable(drawable: Drawable?) {
    // Glide binds the request to this view, so a later load into the same view replaces this one.
    Glide.with(context).load(drawable).into(this)
}

/**
 * When no error drawable is given, the placeholder doubles as the error image, so a failed load
 * still shows something; a null url is handed to Glide unchanged.
 */
fun ImageView.loadImage(url: String?, placeholder: Drawable? = null, error: Drawable? = null) {
    Glide.with(context)
        .load(url)
        .placeholder(placeholder)
        .error(error ?: placeholder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * A null or non-positive radius loads the drawable untouched; otherwise the radius is truncated to
 * whole pixels, so 7.8 becomes 7, and CenterCrop runs before RoundedCorners so the corners are cut
 * from the cropped image.
 */
fun ImageView.loadRoundedDrawable(drawable: Drawable?, radius: Float?) {
    var builder = Glide.with(context).load(drawable)
    if (radius != null && radius > 0) {
        builder = builder.transform(CenterCrop(), RoundedCorners(radius.toInt()))
    }
    builder.into(this)
}

fun ImageView.loadRoundedImage(url: String?,
    radius: Float?, placeholder: Drawable?, error: Drawable?) {
    var builder = Glide.with(context).load(url)
        .placeholder(placeholder).error(error ?: placeholder)
        .transition(DrawableTransitionOptions.withCrossFade())
    // Same radius rule as loadRoundedDrawable: a positive radius crops and rounds, anything else
    // keeps the image's own shape.
    if (radius != null && radius > 0) {
        builder = builder.transform(CenterCrop(), RoundedCorners(radius.toInt()))
    }
    builder.into(this)
}

/**
 * A null or empty URL shows the bundled default thumbnail with the same rounding instead of
 * starting a network load.
 */
fun ImageView.setMovieThumbnail(url: String?, cornerRadius: Float?) {
    if (url.isNullOrEmpty()) {
        loadRoundedDrawable(ContextCompat.getDrawable(context, R.drawable.default_movie_thumbnail), cornerRadius)
    } else {
        val radius = cornerRadius ?: 0f
        val color = ContextCompat.getColor(context, R.color.image_placeholder)
        // The placeholder is built to match the final shape: a rounded GradientDrawable for a
        // positive radius, a plain ColorDrawable otherwise, so the placeholder and the loaded
        // image share corners.
        val placeholder = when {
            radius > 0 -> GradientDrawable().apply {
                setColor(color)
                setCornerRadius(radius)
            }
            else -> ColorDrawable(color)
        }
        // Passing null as error makes loadRoundedImage fall back to this placeholder when the load
        // fails.
        loadRoundedImage(url, cornerRadius, placeholder, null)
    }
}

/**
 * Null or empty URLs show the default channel icon without any crop; real URLs are circle-cropped
 * and use one placeholder for both loading and errors.
 */
fun ImageView.setUserIcon(url: String?) {
    if (url.isNullOrEmpty()) {
        loadDrawable(ContextCompat.getDrawable(context, R.drawable.default_channel_icon))
    } else {
        val placeholder = ContextCompat.getDrawable(context, R.drawable.user_icon_placeholder)
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .apply(RequestOptions.circleCropTransform())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}

fun ImageView.setGameCover(url: String?) {
    if (url.isNullOrEmpty()) {
        loadDrawable(ContextCompat.getDrawable(context, R.drawable.default_game_cover))
    } else {
        // Only the placeholder is given, so loadImage reuses it as the error image.
        loadImage(url, ColorDrawable(ContextCompat.getColor(context, R.color.image_placeholder)))
    }
}

fun ImageView.setTintColor(color: Int?) {
    // A null color clears the tint instead of setting one.
    imageTintList = color?.let { ColorStateList.valueOf(it) }
}
// endregion

// region View
fun View.setEnabled(enabled: Boolean?) {
    // A null flag disables the view.
    isEnabled = enabled.booleanOrFalse()
}

fun View.setEnabledOrFalse(enabled: Boolean?) = setEnabled(enabled)

fun View.setVisibleGone(visible: Boolean?) {
    // Only an explicit true shows the view; false and null both remove it from layout with GONE.
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

fun View.setVisibleOrGone(visible: Boolean?) = setVisibleGone(visible)

fun View.setVisible(visible: Boolean?) = setVisibleGone(visible)

/**
 * Unlike the one-argument overload, this one animates the change through setAnimateVisible.
 */
fun View.setVisible(visible: Boolean?, duration: Long?) = setAnimateVisible(visible, duration)

/**
 * INVISIBLE keeps the view's space in the layout, unlike setVisibleGone.
 */
fun View.setVisibleInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setAnimateVisible(visible: Boolean?, duration: Long?) {
    // A missing duration falls back to 500 ms.
    val dur = duration ?: 500L
    if (visible == true) {
        fadeIn(dur)
    } else {
        // Hiding passes goneAfter as true and leaves the final hide to FadeOutListener.
        fadeOut(dur, true)
    }
}

fun View.setAnimateVisibleInvisible(visible: Boolean?, duration: Long?) {
    if (visible == true) {
        // Both directions use a fixed 150 ms, and hiding passes goneAfter as false.
        fadeIn(150L)
    } else {
        fadeOut(150L, false)
    }
}

fun View.fadeIn(duration: Long) {
    // View.animate returns the same animator for a view each time, so cancelling first stops a
    // fade-out still running from an earlier call.
    animate().cancel()
    // The view is made visible before the fade so the alpha change can be seen.
    visibility = View.VISIBLE
    // setListener(null) removes the FadeOutListener that an earlier fadeOut left on the shared
    // animator; without it that listener would be notified when this fade-in ends.
    animate().alpha(1f).setDuration(duration).setListener(null).start()
}

fun View.fadeOut(duration: Long, goneAfter: Boolean) {
    // Visibility is not changed here; that is left to FadeOutListener, which receives the view and
    // goneAfter.
    animate().cancel()
    animate().alpha(0f).setDuration(duration)
        .setListener(FadeOutListener(this, goneAfter))
        .start()
}

/**
 * Showing slides the view back to its resting place; hiding moves it down by its own height, so a
 * 120 px tall view ends 120 px lower. ViewPropertyAnimator starts these on the next frame without
 * an explicit start call.
 */
fun View.toggleBelow(visible: Boolean) {
    if (visible) {
        animate()
            .translationY(0f)
            .setListener(EndActionAnimatorListener(null))
    } else {
        animate()
            .translationY(height.toFloat())
            .setListener(EndActionListener(null))
    }
}

fun View.applySystemWindows(
        left: Boolean,
        top: Boolean,
        right: Boolean,
        bottom: Boolean) {
    // The padding handling lives in InsetsPaddingListener, which is given one flag per edge.
    setOnApplyWindowInsetsListener(InsetsPaddingListener(left, top, right, bottom))
    // Asks for insets to be dispatched again so the new listener sees them now rather than at the
    // next insets change.
    requestApplyInsets()
}

fun View.applySystemWindowsPadding(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
    applySystemWindows(left, top, right, bottom)

fun View.setLayoutSize(width: Float?, height: Float?) {
    // Sizes are pixel values truncated to Int, and a null dimension keeps its current value.
    // Assigning layoutParams back, even the same object, is what makes the view lay itself out
    // again.
    layoutParams = layoutParams.also {
        it.width = width?.toInt() ?: it.width
        it.height = height?.toInt() ?: it.height
    }
}

fun View.setLayoutSize(width: Boolean?, height: Boolean?) {
    // true fills the parent, false wraps the content
    fun Boolean.toLayoutParam(): Int =
        if (this) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    // Each side maps true to MATCH_PARENT and false to WRAP_CONTENT; null leaves that side as it
    // is.
    layoutParams = layoutParams.also {
        it.width = width?.toLayoutParam() ?: it.width
        it.height = height?.toLayoutParam() ?: it.height
    }
}

/**
 * Only acts when the view's layout params support margins; for other params the call does nothing.
 * Null margins keep their current values, and pixel values are truncated.
 */
fun View.setMargin(top: Float?, bottom: Float?, start: Float?, end: Float?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayout ->
        marginLayout.topMargin = top?.toInt() ?: marginLayout.topMargin
        marginLayout.bottomMargin = bottom?.toInt() ?: marginLayout.bottomMargin
        marginLayout.marginStart = start?.toInt() ?: marginLayout.marginStart
        marginLayout.marginEnd = end?.toInt() ?: marginLayout.marginEnd
        // Re-setting the params triggers a new layout with the changed margins.
        layoutParams = marginLayout
    }
}

/**
 * A non-null listener is wrapped in DebouncedClickListener together with the view; null removes
 * the click listener entirely.
 */
fun View.setOnSafeClickListener(listener: View.OnClickListener?) {
    if (listener != null) {
        setOnClickListener(DebouncedClickListener(this, listener))
    } else {
        setOnClickListener(null)
    }
}

fun View.setOnSingleClickListener(listener: View.OnClickListener?) = setOnSafeClickListener(listener)

fun View.bindOnClick(listener: View.OnClickListener?) = setOnSafeClickListener(listener)

fun View.setTouchDisabled(disabled: Boolean) {
    if (disabled) {
        // Returning true consumes every touch event given to this listener, so the view's own
        // touch and click handling does not run while disabled.
        setOnTouchListener { _, _ -> true }
    } else {
        setOnTouchListener(null)
    }
}

fun FlexboxLayout.setDividerSize(size: Float?) {
    // The divider is an invisible shape whose intrinsic size sets the gap between flex items; a
    // null size gives no gap, and the pixel value is truncated.
    val drawable = ShapeDrawable()
    drawable.paint.color = Color.TRANSPARENT
    drawable.setIntrinsicWidth(size?.toInt() ?: 0)
    drawable.setIntrinsicHeight(size?.toInt() ?: 0)
    setDividerDrawable(drawable)
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.setup(client: WebViewClient) {
    // JavaScript, DOM storage and the database API are turned on, pages are laid out at their wide
    // viewport and zoomed out to fit, and the built-in zoom controls are off.
    settings.let {
        it.javaScriptEnabled = true
        it.databaseEnabled = true
        it.domStorageEnabled = true
        it.useWideViewPort = true
        it.loadWithOverviewMode = true
        it.builtInZoomControls = false
    }
    // This switch is static and applies to every WebView in the process, not only this one.
    WebView.setWebContentsDebuggingEnabled(false)
    setWebViewClient(client)
}

/**
 * Each view model flow is collected in the activity's lifecycleScope, so collection stops when the
 * activity is destroyed; every event drives the bound webView directly.
 */
fun WebViewBindingBase.setup(viewModel: WebViewModel, activity: AppCompatActivity) {
    setViewModel(viewModel)
    viewModel.backFlow.onEach { webView.goBack() }.launchIn(activity.lifecycleScope)
    viewModel.forwardFlow.onEach { webView.goForward() }.launchIn(activity.lifecycleScope)
    viewModel.urlFlow.onEach { webView.loadUrl(it) }.launchIn(activity.lifecycleScope)
    viewModel.refreshFlow.onEach { webView.reload() }.launchIn(activity.lifecycleScope)
    // A close event finishes the whole activity, not just the web view.
    viewModel.closeFlow.onEach { activity.finish() }.launchIn(activity.lifecycleScope)
}

/**
 * Asks the adapter for the item at the current page, or gives null when no adapter is set; what
 * comes back depends on the adapter's instantiateItem.
 */
val ViewPager.currentInstantiateItem: Any?
    get() = adapter?.instantiateItem(this, currentItem)

fun Activity.hideKeyboard(view: View? = null) {
    // With no view given, the focused view's window token is used; when nothing has focus, nothing
    // is hidden.
    val target = view ?: currentFocus
    if (target != null) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(target.windowToken, 0)
    }
}

fun DialogFragment.createNormalDialog(): Dialog {
    // The dialog is built on the hosting activity, so the fragment must be attached or
    // requireActivity throws.
    val dialog = Dialog(requireActivity())
    dialog.window?.let {
        // requestFeature has to run before any content is set, which is why the title is removed
        // right after creation; the transparent window background lets the dialog's layout draw
        // its own shape.
        it.requestFeature(Window.FEATURE_NO_TITLE)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    return dialog
}

fun NotificationManager.notify(notification: Notification) {
    // Each call draws a random id from 0 up to but not including 2147483643, so successive
    // notifications normally get different ids and do not replace each other.
    notify(Random().nextInt(2147483643), notification)
}

val Context.systemLocale: Locale
    @Suppress("DEPRECATION")
    get() = resources.configuration.let {
        // From API 24 the configuration holds a locale list and its first entry is the primary
        // locale; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            it.locales.get(0)
        } else {
            it.locale
        }
    }

fun Bitmap.toBase64(): String {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 does not change the output.
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    val byteArray = stream.toByteArray()
    // Base64.DEFAULT inserts line breaks into long output, so the result is not a single line.
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

/**
 * A poll is enabled either when it targets everyone or when canHandle reports false for the
 * movie's channel.
 */
fun Poll.isEnabled(movie: VideoItem, authCheckUseCase: Toggle): Boolean =
    isAllTarget || !authCheckUseCase.canHandle(movie.channel)
// endregion

// region Epoxy
fun EpoxyController.addEmpty(
        imageRes: Int = R.drawable.img_empty_nocontents,
        message: String = getString(R.string.message_empty_unkown)) {
    // The fixed id "empty" identifies this row to Epoxy across rebuilds.
    val model = EmptyStateModel()
    model.id("empty")
    model.imageRes(imageRes)
    model.message(message)
    // The span override returns the total span count, so the row spans the full width of a grid.
    model.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
    add(model)
}

fun EpoxyController.addEmptyState(
        imageResId: Int = R.drawable.img_empty_nocontents,
        message: String = getString(R.string.message_empty_unkown)) = addEmpty(imageResId, message)

/**
 * JvmName is needed because this function and the extension above would otherwise compile to the
 * same static method signature.
 */
@JvmName("addEmptyStateTo")
fun addEmptyState(
        controller: EpoxyController,
        imageResId: Int = R.drawable.img_empty_nocontents,
        message: String = getString(R.string.message_empty_unkown)) = controller.addEmpty(imageResId, message)

/**
 * Like addEmpty, a full-width row with a fixed id, here "loadingFull".
 */
fun EpoxyController.addLoadingFull() {
    val model: EpoxyModel<*> = LoadingFullBindingModel()
    model.id("loadingFull")
    model.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
    add(model)
}

/**
 * Renamed on the JVM to avoid the same signature clash with the extension above.
 */
@JvmName("addLoadingFullTo")
fun addLoadingFull(controller: EpoxyController) = controller.addLoadingFull()
// endregion

// region RecyclerView
fun RecyclerView.disableMoveAnimation(disable: Boolean) {
    itemAnimator?.let {
        // Only move animations are affected: 0 makes moves instant and re-enabling sets 250 ms. A
        // RecyclerView without an item animator is left alone.
        it.moveDuration = if (disable) 0L else 250L
    }
}

fun RecyclerView.scrollToTop() {
    // Beyond 5000 px of vertical offset the list jumps to position 0 without animation; at or
    // below that it scrolls there smoothly.
    if (computeVerticalScrollOffset() > 5000) {
        scrollToPosition(0)
    } else {
        smoothScrollToPosition(0)
    }
}

fun RecyclerView.enableFitTop(enabled: Boolean) {
    // Passing false does nothing; it does not remove an observer added by an earlier true call.
    if (!enabled) return
    val observer = ScrollToTopObserver(ScrollToTopAction(this))
    // The observer goes on the adapter present at call time; with no adapter nothing is
    // registered, and each true call adds another observer.
    adapter?.registerAdapterDataObserver(observer)
}
// endregion

// region FragmentManager
fun FragmentManager.attachOrReplace(containerId: Int, fragment: Fragment, tag: String?) {
    // A fragment that is already added is left as it is, so repeated calls do nothing.
    if (fragment.isAdded) return
    // The transaction first removes whatever fragment currently sits in the container, if there is
    // one.
    findFragmentById(containerId)
        .let { beginTransaction().apply { it?.let { f -> remove(f) } } }
        .let {
            // commit only schedules the transaction, so the change becomes visible once the
            // manager executes it.
            val transaction = it
            when {
                // A detached fragment is re-attached as the same instance; any other fragment is
                // put in by replace under the given tag.
                fragment.isDetached -> transaction.attach(fragment)
                else -> transaction.replace(containerId, fragment, tag)
            }
        }.commit()
}

fun FragmentManager.attachOrReplaceFragment(containerId: Int, fragment: Fragment, tag: String?) =
    attachOrReplace(containerId, fragment, tag)

@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentManager.safeFindFragmentById(containerId: Int): T? {
    // T is erased at runtime, so this cast checks nothing: a fragment of another type is still
    // returned and fails only where the caller uses it as T.
    return findFragmentById(containerId) as? T
}

/**
 * Wraps this fragment in an AutoClearedValue; the overload with an initializer builds a
 * ReadOnlyAutoClearedValue instead.
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)

fun <T : Any> Fragment.autoCleared(initializer: () -> T): ReadOnlyAutoClearedValue<T> =
    ReadOnlyAutoClearedValue(this, initializer)

fun <T : Any> Fragment.autoClearedReadOnly(initializer: () -> T) = autoCleared(initializer)

fun LifecycleOwner.getOrCreateSharedScope(scopeId: String, qualifier: Qualifier): SharedScope {
    // The scope is fetched or created by id and qualifier, and every call adds a new
    // SharedScopeObserver to this owner's lifecycle.
    val sharedScope = SharedScope.getOrCreateScope(scopeId, qualifier)
    lifecycle.addObserver(SharedScopeObserver(this, sharedScope))
    return sharedScope
}
// endregion

// region LiveData / Coroutines
fun <X, Y> combineLatest(source1: LiveData<X>, source2: LiveData<Y>): LiveData<Pair<X, Y>> {
    // Each source stores its latest value and emits only when both sides are non-null, so nothing
    // comes out until both have delivered. Example: source1 sends 1 and nothing happens; source2
    // sends "a" and (1, "a") is emitted; source1 then sends 2 and (2, "a") follows.
    val result = MediatorLiveData<Pair<X, Y>>()
    var first: X? = null
    var second: Y? = null
    result.addSource(source1) {
        first = it
        // The other value is copied to a local val because a captured var cannot be smart-cast to
        // non-null.
        val other = second
        if (it != null && other != null) result.value = it to other
    }
    result.addSource(source2) {
        second = it
        val other = first
        // The pair stays in (source1, source2) order whichever side fired.
        if (it != null && other != null) result.value = other to it
    }
    return result
}

fun <X, Y> LiveData<X>.combineLatestPair(other: LiveData<Y>): LiveData<Pair<X, Y>> = combineLatest(this, other)

@JvmName("combineLatestPairOf")
fun <X, Y> combineLatestPair(source1: LiveData<X>, source2: LiveData<Y>): LiveData<Pair<X, Y>> =
    combineLatest(source1, source2)

fun <T : Any> LiveData<out T?>.filterNotNull(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) {
        // Null values are dropped, so observers keep the last non-null value rather than receiving
        // null.
        if (it != null) result.value = it
    }
    return result
}

/**
 * Null values are not passed on, so a source of optional errors gives events of real errors only.
 */
fun <T : Any> LiveData<out T?>.toSingleLiveEvent(): LiveEvent<T> {
    val result = LiveEvent<T>()
    result.addSource(this) { if (it != null) result.setValue(it) }
    return result
}

/**
 * The flag is set when the coroutine starts and cleared in finally, so it also turns false when f
 * throws or the job is cancelled. LiveData.value may only be set on the main thread, so the scope
 * has to dispatch there.
 */
fun CoroutineScope.launchWithLoading(isLoading: MutableLiveData<Boolean>, f: suspend CoroutineScope.() -> Unit) {
    launch {
        isLoading.value = true
        try {
            f()
        } finally {
            isLoading.value = false
        }
    }
}

@JvmName("launchWithLoadingIn")
fun launchWithLoading(scope: CoroutineScope, isLoading: MutableLiveData<Boolean>, f: suspend CoroutineScope.() -> Unit) =
    scope.launchWithLoading(isLoading, f)

/**
 * Both blocks start at once inside coroutineScope; if either fails, the other is cancelled and the
 * failure is rethrown from awaitBoth.
 */
suspend fun <T1, T2> awaitBoth(
        first: suspend CoroutineScope.() -> T1,
        second: suspend CoroutineScope.() -> T2): Pair<T1, T2> = coroutineScope {
    val firstResult = async { first() }
    val secondResult = async { second() }
    firstResult.await() to secondResult.await()
}
// endregion

// region Resources
val Int.scaledPx: Int get() = Resources.getSystem().let { (this * it.displayMetrics.density).toInt() }
/**
 * Groups digits with the default locale's separator, so 1234567 becomes "1,234,567" under an
 * English locale.
 */
val Long.formattedNumber: String get() = "%,d".format(this)
/**
 * Non-integer numbers are truncated first, so 12.9 formats as "12".
 */
fun Number.formatNumber(): String = toLong().formattedNumber

/**
 * Uses scaledPx, which multiplies by the system display density and truncates: at density 2.0, 16
 * dp gives 32 px; at 1.5, 5 dp gives 7 px.
 */
fun dpToPx(dp: Int): Int = dp.scaledPx
/**
 * JvmName avoids a clash with dpToPx(Int) above, which compiles to the same static signature.
 */
@JvmName("intDpToPx") fun Int.dpToPx(): Int = scaledPx
val Int.dpToPx: Int get() = scaledPx

/**
 * Reads from the resources held by ContextContainer, so callers without a Context can still look
 * up strings.
 */
fun getString(id: Int): String = ContextContainer.resources.getString(id)

fun getString(id: Int, vararg formatArgs: Any): String =
    ContextContainer.resources.getString(id, *formatArgs)

fun getStringRes(id: Int): String = getString(id)

fun sha1(source: String): String {
    // The digest is always 20 bytes, and each byte is written as two lowercase hex digits, giving
    // a 40-character string.
    val bytes = MessageDigest.getInstance("SHA-1").digest(source.toByteArray(Charsets.UTF_8))
    val result = StringBuilder()
    for (b in bytes) {
        result.append("%02x".format(b))
    }
    return result.toString()
}
// endregion

// region SwipeRefreshLayout
fun SwipeRefreshLayout.setProgressColor(useThemeColor: Boolean) {
    // With false the layout keeps whatever colors it already has.
    if (useThemeColor) {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.progress_color))
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.progress_background_color))
    }
}
// endregion

// region Date
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

fun Date.getRemainingDaysFromNow(): Long {
    // A date now or in the past gives 0.
    val diff = time - System.currentTimeMillis()
    // TimeUnit conversion truncates, so 36 hours ahead counts as 1 day.
    return if (diff > 0L) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) else 0L
}

/**
 * Fields are read in each Calendar's own time zone, so calendars in different zones can disagree
 * for the same instant.
 */
fun Calendar.isSameDay(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

fun Date.calcDiff(): String {
    // Seconds elapsed since this date; a date in the future clamps to 0.
    val diff = max((System.currentTimeMillis() - time) / 1000L, 0L)
    val minute = 60L
    val hour = 3600L
    val day = 86400L
    // Under a minute shows seconds, then whole minutes, hours and days, each rounded down; from
    // 604800 seconds, seven days, the plain date is shown. Example: 5400 s gives 1 followed by the
    // hours_ago string, and 200000 s gives 2 days.
    return when {
        diff < minute -> "$diff" + getString(R.string.seconds_ago)
        diff < hour -> "${(diff / minute).toInt()}" + getString(R.string.minutes_ago)
        diff < day -> "${(diff / hour).toInt()}" + getString(R.string.hours_ago)
        diff < 604800L -> "${(diff / day).toInt()}" + getString(R.string.days_ago)
        else -> toFormatted()
    }
}

/**
 * Month and day are not zero-padded, and the US locale keeps ASCII digits whatever the device
 * language.
 */
fun Date.toFormatted(): String = SimpleDateFormat("yyyy/M/d", Locale.US).format(this)

fun Date.formatDate(): String = toFormatted()

// API date format
val Date.toFormatted: String
    get() {
        // ZZ writes the zone as a numeric offset such as +0900, taken from the device's default
        // time zone.
        val sdFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.US)
        return sdFormat.format(this)
    }

/**
 * These formatters share the unpadded style: month, day and hour have no leading zero, while
 * minutes and seconds always have two digits.
 */
fun Date.toFormattedFull(): String = SimpleDateFormat("yyyy/M/d H:mm", Locale.US).format(this)

fun Date.toFormattedFullSecs(): String = SimpleDateFormat("yyyy/M/d H:mm:ss", Locale.US).format(this)

fun Date.toFormattedHmm(): String = SimpleDateFormat("H:mm", Locale.US).format(this)

fun Date.toFormattedMDHmm(): String = SimpleDateFormat("M/d H:mm", Locale.US).format(this)

fun Date.toFormattedMonth(): String = SimpleDateFormat("yyyy/M", Locale.US).format(this)

fun Date.toMonth(): String {
    // Always six digits: the year, then the zero-padded month.
    val monthSdFormat = SimpleDateFormat("yyyyMM", Locale.US)
    return monthSdFormat.format(this)
}

fun Date.toMonthString(): String = toMonth()
// endregion

// region Api Data conversion
// Non-200 responses are turned into an ApiException built from the error body
fun <T> Response<T>.orThrow(showMessage: Boolean = false): T {
    // Only exactly 200 passes; any other status, including 201 or 204, is treated as an error.
    val code = raw().code
    if (code != 200) {
        // A missing error body leaves error null, which yields errorCode -1 and no message.
        val error = errorBody()?.string()?.let { ErrorMessageHolder.errorMessageProvider.fromJson(it) }
        throw ApiException(
            error?.errorCode ?: -1,
            error?.message,
            error?.message?.takeIf { showMessage || code == 503 }
        )
    }
    // A 200 response with no body throws a NullPointerException here.
    return body()!!
}

// Other names the repositories use for orThrow
@JvmName("orThrowOf") fun <T> orThrow(response: Response<T>): T = response.orThrow()
fun <T> Response<T>.unwrapBody(): T = orThrow()
/**
 * Each top-level form carries a JvmName because it would otherwise have the same JVM signature as
 * its extension twin.
 */
@JvmName("unwrapBodyOf") fun <T> unwrapBody(response: Response<T>): T = response.orThrow()
fun <T> Response<T>.bodyOrThrow(): T = orThrow()
@JvmName("bodyOrThrowOf") fun <T> bodyOrThrow(response: Response<T>): T = response.orThrow()
fun <T> Response<T>.getResponseBody(): T = orThrow()
fun <T> Response<T>.checkedBody(): T = orThrow()
fun <T> Response<T>.getBody(): T = orThrow()
fun <T> Response<T>.parseResponse(): T = orThrow()
fun <T> Response<T>.requireBody(): T = orThrow()
fun <T> Response<T>.unwrapResponse(): T = orThrow()
fun <T> Response<T>.checkResponse(): T = orThrow()

/**
 * Rebuilds an OkHttp response from the exception's status code and its wrapped raw response, with
 * the protocol fixed to HTTP/2, an empty message when none is available, and the raw body or null.
 */
fun HttpException.toResponse(request: Request): okhttp3.Response =
    okhttp3.Response.Builder()
        .code(code())
        .protocol(Protocol.HTTP_2)
        .message(response()?.raw()?.message ?: "")
        .body(response()?.raw()?.body)
        .request(request)
        .build()

/**
 * This and the next conversion are exact inverses, one case each.
 */
fun ItemType.toRequest(): V5PlaylistType = when (this) {
    ItemType.Movie -> V5PlaylistType.Movie
    ItemType.Capture -> V5PlaylistType.Capture
}

fun V5PlaylistType.toModel(): ItemType = when (this) {
    V5PlaylistType.Movie -> ItemType.Movie
    V5PlaylistType.Capture -> ItemType.Capture
}

/**
 * The last two stats are always 0 here, and a missing update time stays null.
 */
fun UserResponse.toModel(): Channel {
    // registered_user_id is read as a flag: a missing or true value copies the id, and only false
    // leaves the registered id null.
    val registeredUserId = if (registered_user_id ?: true) id else null
    return Channel(
        id,
        registeredUserId,
        recxuser_id,
        fenronor_user_id,
        nickname ?: "",
        ImageUrl(icon_image_url ?: "", l_icon_image_url ?: ""),
        cover_image_url ?: "",
        introduction ?: "",
        is_premium ?: false,
        is_official ?: false,
        is_fresh ?: false,
        is_live ?: false,
        Channel.Stats(live_views ?: 0L, last_updated_at?.toDate(), 0L, 0L)
    )
}

/**
 * Sign-in flags default to false, a missing registration time becomes EpochTime.EPOCH, and an
 * empty email is stored as null.
 */
fun UserResponse.toMyUserModel(): MyUser = MyUser(
    this.toModel(),
    this.toPremiumStatus(),
    SignedInWith(
        signed_in_with_facebook.booleanOrFalse(),
        signed_in_with_twitter.booleanOrFalse(),
        signed_in_with_google.booleanOrFalse(),
        signed_in_with_yahoo.booleanOrFalse(),
        signed_in_with_apple.booleanOrFalse()
    ),
    registered_at?.toDate() ?: EpochTime.EPOCH,
    email?.takeIf { it.isNotEmpty() }
)

/**
 * Users without the premium flag, or with it missing, are Free; premium users get two flags that
 * are true only for payment status -1 and charge type 5 exactly.
 */
fun UserResponse.toPremiumStatus(): PremiumStatus = when {
    !is_premium.booleanOrFalse() -> PremiumStatus.Free
    else -> PremiumStatus.Premium(
        premium_payment_status == -1,
        premium_charge_type == 5
    )
}

/**
 * Ads are hidden only on an explicit true; null counts as not hidden.
 */
fun UserSettingResponse.toAdSetting(): AdSetting = AdSetting(
    ad_hidden == true,
    subs_ad_hidden == true
)

/**
 * id, a recognised playlist type and the owning channel are required, and a missing or
 * unrecognised type makes the !! throw. Plain playlists carry no MyInfo, unlike the
 * MyPlaylistResponse mapping below.
 */
fun PlaylistResponse.toSummaryModel(): PlaylistSummary = PlaylistSummary(
    id!!,
    title ?: "",
    ImageUrl(s_thumbnail_image_url ?: "", l_thumbnail_image_url ?: ""),
    V5PlaylistType.from(playlist_type)?.toModel()!!,
    created_at?.toDate() ?: EpochTime.EPOCH,
    updated_at?.toDate() ?: EpochTime.EPOCH,
    PlaylistSummary.Stats(stats?.count ?: 0),
    playlist_channel?.toModel()!!,
    null
)

/**
 * Same mapping as above, plus MyInfo with the public flag, false when missing.
 */
fun MyPlaylistResponse.toSummaryModel(): PlaylistSummary = PlaylistSummary(
    id!!,
    title ?: "",
    ImageUrl(s_thumbnail_image_url ?: "", l_thumbnail_image_url ?: ""),
    V5PlaylistType.from(playlist_type)?.toModel()!!,
    created_at?.toDate() ?: EpochTime.EPOCH,
    updated_at?.toDate() ?: EpochTime.EPOCH,
    PlaylistSummary.Stats(stats?.count ?: 0),
    playlist_channel?.toModel()!!,
    PlaylistSummary.MyInfo(is_public.booleanOrFalse())
)

fun LegacyUserResponse.toSummaryModel(): ChannelSummary {
    // identify_id and user_id are required and throw IllegalArgumentException when missing;
    // user_key may stay null.
    val identifyId = requireNotNull(identify_id)
    val userKey = user_key
    val userId = requireNotNull(user_id).toLong()
    // The single user_icon fills both parts of the ImageUrl.
    return ChannelSummary(
        identifyId,
        userKey,
        userId,
        user_name ?: "",
        ImageUrl(user_icon ?: "", user_icon ?: ""),
        background_file ?: ""
    )
}

/**
 * stampId is required; a subscription product is attached only when subsProductId is present, with
 * tier 0 if that is missing.
 */
fun StampSummary.toModel(): Stamp = Stamp(
    stampId!!,
    groupId ?: 0L,
    stampUrl ?: "",
    channelId,
    subsProductId?.let {
        Stamp.SubsProduct(it, subsProductTier ?: 0)
    }
)

fun StampResponse.toModel(group: StampGroup): Stamp {
    // The channel id comes from the group, not from the stamp response.
    val channelId = group.channel?.id
    var subsProduct: Stamp.SubsProduct? = null
    val type = group.type
    // A subscription product is attached only when the group is a channel group with a
    // subscription channel. Otherwise the stamp carries none, even if subs_product is present.
    if (type is StampGroup.GroupType.Channel && type.subsChannel != null) {
        subs_product?.let {
            // A subs_product that is present must have an id, or this throws.
            subsProduct = Stamp.SubsProduct(it.id!!, it.tier ?: 0)
        }
    }

    return Stamp(id, group_id ?: 0L, image_url ?: "", channelId, subsProduct)
}

/**
 * id and owner are required; missing images give an empty list and a missing Android payment flag
 * gives false.
 */
fun PpvEventResponse.toModel(): PpvEvent = PpvEvent(
    id!!,
    title ?: "",
    description ?: "",
    content_images?.map {
        PpvEvent.ContentImage(it.s_content_image_url ?: "", it.l_content_image_url ?: "")
    } ?: emptyList(),
    owner!!.toModel(),
    payable_point_android.booleanOrFalse()
)

fun GameResponse.toModel(): Game = Game(
    id,
    game_id,
    title ?: "",
    introduction,
    title_image_url,
    title_image_url,
    cover_image_url,
    play_store_url
)

/**
 * license_status 1 and 2 map to WARNING and NG, monetize_status 1 and 2 to OK and NG; any other
 * value, null included, gives OK and NONE respectively.
 */
fun GameResponse.toCastGame(): CastGame = CastGame(
    this.toModel(),
    when (license_status) {
        1 -> ReviewStatus.WARNING
        2 -> ReviewStatus.NG
        else -> ReviewStatus.OK
    },
    this.notice_message,
    when (monetize_status) {
        1 -> ApprovalState.OK
        2 -> ApprovalState.NG
        else -> ApprovalState.NONE
    },
    this.isPortrait ?: false
)

/**
 * Missing stats give zero counts and a null last-update date.
 */
fun GameResponse.toDetailModel(): GameDetail = GameDetail(
    this.toModel(),
    GameDetail.Stats(
        stats?.live_views ?: 0L,
        stats?.last_update_at?.toDate(),
        stats?.creator_count ?: 0L,
        stats?.movie_count ?: 0L
    )
)

/**
 * id is required; every numeric field defaults to 0.
 */
fun YellProductResponse.toModel(): YellProduct =
    YellProduct(this.id!!, this.image_url ?: "",
        this.points ?: 0, this.yells ?: 0, this.ticker_seconds ?: 0
    )

/**
 * Without a main url the result is null; the other variants may each be null on their own.
 */
fun MovieMediaResponse.toModel(): MediaUrls? = url?.let {
    MediaUrls(it, url_ull, url_dvr, url_audio, url_dvr_audio)
}

/**
 * Every flag defaults to false; name_color is passed through unchanged, possibly null.
 */
fun ChatSettingResponse.toChatWatchSetting(): ChatWatchSetting {
    val isPremiumHidden = is_premium_hidden ?: false
    return ChatWatchSetting(
        muted_warned_user ?: false,
        muted_fresh_user ?: false,
        muted_banned_word ?: false,
        muted_unauthenticated_user ?: false,
        name_color,
        is_small_size_stamp ?: false,
        adjust_chat_delay ?: false,
        is_fixed_phrase_hidden ?: false,
        enabled_sharing_twitter ?: false,
        isPremiumHidden,
        is_subs_badge_hidden ?: false,
        is_subs_duration_hidden ?: false
    )
}

fun ChatSettingResponse.toMelvaRoSetting(response: ChannelSettingResponse?): MelvaRoSetting {
    // Each threshold is a number of seconds matched exactly; null or any value not listed falls to
    // the default, so 300 gives MIN_5 while 400 gives MIN_1.
    val continuousChat = MelvaRoSetting.LimitedContinuousChat(
        limited_continuous_chat ?: false,
        when (continuous_chat_threshold) {
            300L -> MelvaRoSetting.LimitedContinuousChat.ContinuousChatThreshold.MIN_5
            600L -> MelvaRoSetting.LimitedContinuousChat.ContinuousChatThreshold.MIN_10
            else -> MelvaRoSetting.LimitedContinuousChat.ContinuousChatThreshold.MIN_1
        }
    )
    // Here unmatched values fall back to ALL rather than to a time span.
    val unfollowerChat = MelvaRoSetting.LimitedUnfollowerChat(
        limited_unfollower_chat ?: false,
        when (unfollower_chat_threshold) {
            600L -> MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.MIN_10
            1800L -> MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.MIN_30
            3600L -> MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.HOUR_1
            86400L -> MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.DAY_1
            604800L -> MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.WEEK_1
            2592000L -> MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.MONTH_1
            else -> MelvaRoSetting.LimitedUnfollowerChat.UnfollowerChatThreshold.ALL
        }
    )
    // Fresh-user and temporary-blacklist thresholds use the same table of values and both fall
    // back to MIN_10.
    val freshUserChat = MelvaRoSetting.LimitedFreshUserChat(
        limited_fresh_user_chat ?: false,
        when (fresh_user_chat_threshold) {
            1800L -> MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.MIN_30
            3600L -> MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.HOUR_1
            86400L -> MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.DAY_1
            604800L -> MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.WEEK_1
            2592000L -> MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.MONTH_1
            else -> MelvaRoSetting.LimitedFreshUserChat.FreshUserChatThreshold.MIN_10
        }
    )
    val temporaryBlacklist = MelvaRoSetting.LimitedTemporaryBlacklist(
        limited_temporary_blacklist ?: false,
        when (temporary_blacklist_threshold) {
            1800L -> MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.MIN_30
            3600L -> MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.HOUR_1
            86400L -> MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.DAY_1
            604800L -> MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.WEEK_1
            2592000L -> MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.MONTH_1
            else -> MelvaRoSetting.LimitedTemporaryBlacklist.BlacklistThreshold.MIN_10
        }
    )
    val warnedUserChat = MelvaRoSetting.LimitedWarnedUserChat(limited_warned_user_chat.booleanOrFalse())
    // A blank chat rule is treated as no rule.
    val melvaRo = chat_rule?.let { if (it.isBlank()) null else it }
    // The channel setting, when given, takes precedence over this response's own
    // chat_terms_required.
    val chatTermsRequired = if (response != null) {
        response.chat_terms_required.booleanOrFalse()
    } else {
        chat_terms_required.booleanOrFalse()
    }
    return MelvaRoSetting(
        continuousChat,
        unfollowerChat,
        freshUserChat,
        temporaryBlacklist,
        warnedUserChat,
        melvaRo,
        chatTermsRequired
    )
}

/**
 * A copy of this movie, of the same kind, with the given game.
 */
fun VideoItem.copyMovie(game: Game?): VideoItem = when (this) {
    is VideoItem.OnAir -> copy(game = game)
    is VideoItem.Uploaded -> copy(game = game)
    is VideoItem.Archive -> copy(game = game)
    is VideoItem.ComingUp -> copy(game = game)
}

fun CaptureRelationResponse.toModel(): Capture {
    // The movie is converted and then given this response's game, mapped to the model or null.
    val movieModel = movie?.let {
        val item = it.toMovie()
        item.copyMovie(game = game?.toModel())
    }
    // Capture id, movie and channel are required and throw when missing; is_public defaults to
    // true, unlike most flags here, and each reaction entry needs an id.
    return Capture(
        capture?.id!!,
        capture?.title ?: "",
        capture?.thumbnail_url ?: "",
        movieModel!!,
        capture_channel?.toModel()!!,
        capture?.published_at?.toDate(),
        capture?.created_at?.toDate() ?: EpochTime.EPOCH,
        capture?.is_public.booleanOrTrue(),
        reaction_stats_list?.map {
            Capture.ReactionStats(
                it.id!!,
                it.reaction_file ?: "",
                it.label?.string ?: "",
                it.count ?: 0L
            )
        } ?: emptyList()
    )
}
// endregion

// region String
fun String.toDate(): Date? {
    val locale = Locale.US
    // The string must match the API pattern; otherwise SimpleDateFormat.parse throws
    // ParseException, so callers get an exception rather than null.
    val dateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", locale).parse(this)

    return dateTime
}
// endregion

// region Views
val Message.toMovieChatModel: SystemChatItem?
    get() = (this as? Message.System)?.let {
        // Messages that are not System messages give null. Every system message needs a chat_id,
        // and a poll message also needs system_message.poll.
        when {
            it.isPollMessage -> SystemChatItem.SystemPollChat(
                it.chat_id!!, it.string, it.system_message!!.poll!!.toModel())
            else -> SystemChatItem.SystemChat(it.chat_id!!, it.string)
        }
    }

val Message.toRefreshChatModel: RefreshChat?
    get() = (this as? Message.UpdateMovie)?.let { data ->
        (data.need_refresh ?: emptyList())
            .mapNotNull {
                // Only the "movie" target is recognised; other names are dropped.
                when (it) {
                    "movie" -> RefreshChat.RefreshTarget.MOVIE
                    else -> null
                }
            }.let {
                // With no recognised target left the result is null; a missing cache key becomes
                // an empty string.
                if (it.isNotEmpty()) RefreshChat(it, data.cache_key ?: "")
                else null
            }
    }

/**
 * id is required; an unknown status falls back to START and an unknown target to ALL. Vote ratios
 * are divided by 100, so 45 becomes 0.45f.
 */
fun Message.Poll.toModel(): Poll = Poll(
    id!!,
    title ?: "",
    when (status) {
        "start" -> PollStatus.START
        "finish" -> PollStatus.FINISH
        else -> PollStatus.START
    },
    when (target) {
        "all" -> PollTarget.ALL
        "login-users" -> PollTarget.LOGIN_USERS
        "followers" -> PollTarget.FOLLOWERS
        "subscribers" -> PollTarget.SUBSCRIBERS
        else -> PollTarget.ALL
    },
    started_at?.toDate() ?: EpochTime.EPOCH,
    ended_at?.toDate(),
    total_count ?: 0,
    poll_thumbnail_url,
    vote_thumbnail_url,
    votes?.map { vote ->
        Vote(
            vote.index ?: 0,
            vote.text ?: "",
            vote.count ?: 0,
            (vote.ratio ?: 0) / 100f,
            vote.rank ?: 0
        )
    } ?: emptyList()
)

/**
 * Missing texts become empty strings and is_new defaults to false.
 */
fun StampGroupResponse.toModel(): StampGroup = StampGroup(
    id,
    title ?: "",
    description ?: "",
    copyright ?: "",
    ImageUrl(s_thumbnail_url ?: "", thumbnail_url ?: ""),
    is_new.booleanOrFalse(),
    channel?.let {
        // Any group with a channel is a channel group; only a group without a channel is Normal.
        StampGroup.GroupType.Channel(it.toChannel(), subs_channel?.toModel())
    } ?: StampGroup.GroupType.Normal
)

/**
 * id is required; tier 0 and empty strings fill the rest.
 */
fun SubsProductResponse.toModel(): SubsProduct = SubsProduct(
    id!!,
    tier ?: 0,
    name ?: "",
    googleplay_product_id ?: ""
)

/**
 * id and owner are required; the Android payment flag defaults to false.
 */
fun SubsChannelResponse.toModel(): SubsChannel = SubsChannel(
    id!!,
    description,
    banner_image_url,
    s_banner_image_url,
    l_banner_image_url,
    default_badge_image_url,
    owner!!.toChannel(),
    payable_android.booleanOrFalse()
)

/**
 * A null list gives an empty one. A ppv ticket id wins over a subscription product id, and entries
 * with neither are dropped.
 */
val List<PermissionResponse>?.toPermissions: List<Purchase>
    get() = (this ?: emptyList()).mapNotNull {
        fun entry(): Purchase? {
            return with(it) {
                when {
                    // An empty id counts as absent, the same as null.
                    ppv_ticket_id?.isNotEmpty() == true -> Purchase.Ppv(ppv_ticket_id!!)
                    subs_product_id?.isNotEmpty() == true -> Purchase.Subs(
                        subs_product_id!!)
                    else -> null
                }
            }
        }
        entry()
    }

fun NotificationResponse.toModel(): NotificationItem {
    // Only the type "important" gives IMPORTANT; any other type, or none, is NORMAL.
    return NotificationItem(
        id!!,
        title ?: "",
        body ?: "",
        link_path ?: "",
        link_url ?: "",
        icon_image_url ?: "",
        is_read.booleanOrFalse(),
        (if (notification_type == "important") NotificationType.IMPORTANT else NotificationType.NORMAL),
        created_at?.toDate() ?: EpochTime.EPOCH
    )
}

internal fun List<CategoryResponse>.toModel(): List<Category> = this.mapNotNull {
    // A category whose construction throws is logged and skipped, so one bad entry leaves the rest
    // of the list intact.
    fun entry(): Category? = try {
        Category(it.tag, it.live_count)
    } catch (t: Throwable) {
        Logger.d(t.toString())
        null
    }
    entry()
}

/**
 * feed_type and target.type must be known names: an unknown one throws MessageException, while a
 * null feed_type yields null from the when and then fails the !! with a NullPointerException. A
 * missing target is allowed and stays null.
 */
@Throws(MessageException::class)
fun ContentFeedResponse.toModel(): FeedFrame = FeedFrame(
    this.feed_key,
    when (this.feed_type) {
        null -> null
        "comingup-movie" -> FeedFrameType.COMING_UP_RANKING
        "capture-ranking" -> FeedFrameType.CAPTURE_RANKING
        "pickup-movie" -> FeedFrameType.PICKUP_MOVIE
        "tag" -> FeedFrameType.TAG
        "rise-channel" -> FeedFrameType.RISE_CHANNEL
        "live-ranking" -> FeedFrameType.ON_AIR_RANKING
        "tag-movie" -> FeedFrameType.TAG_MOVIE
        "live-archive-ranking" -> FeedFrameType.ARCHIVE_RANKING
        "latest-upload-movie" -> FeedFrameType.LATEST_UPLOADED
        "channel-movie" -> FeedFrameType.CHANNEL_MOVIE
        "game-movie" -> FeedFrameType.GAME_MOVIE
        "feature-popular-game" -> FeedFrameType.FEATURE_POPULAR_GAME
        "toast" -> FeedFrameType.TOAST
        "popular-channel" -> FeedFrameType.POPULAR_CHANNEL
        "latest-live" -> FeedFrameType.LATEST_ON_AIR
        "popular-game" -> FeedFrameType.POPULAR_GAME
        "feature-tag" -> FeedFrameType.FEATURE_TAG
        "information" -> FeedFrameType.INFORMATION
        "daily-live-channel" -> FeedFrameType.DAILY_LIVE_CHANNEL
        "supporter-channel-ranking" -> FeedFrameType.SUPPORTER_MOVIE_RANKING
        else -> throw MessageException("invalid feed_type: ${this.feed_type}")
    }!!,
    this.label?.string ?: "",
    this.target?.let {
        FeedTarget(
            it.key,
            when (it.type) {
                "tag" -> FeedTarget.FeedTargetType.Tag
                "channel" -> FeedTarget.FeedTargetType.Channel
                "game" -> FeedTarget.FeedTargetType.Game
                "information" -> FeedTarget.FeedTargetType.Information
                else -> throw MessageException("invalid feed.target.type: ${it.type}")
            }
        )
    }
)

// Names the repositories use for the mappers above
fun GameResponse.toGameModel(): Game = toModel()
/**
 * The top-level form gets a JvmName so it does not clash with the extension of the same name.
 */
@JvmName("toGameModelOf") fun toGameModel(response: GameResponse): Game = response.toModel()
fun UserResponse.toUserModel(): Channel = toModel()
fun StampResponse.toStampModel(group: StampGroup): Stamp = toModel(group)
fun PpvEventResponse.toPpvEvent(): PpvEvent = toModel()
fun YellProductResponse.toYellProduct(): YellProduct = toModel()
fun MovieMediaResponse.toMovieMedia(): MediaUrls? = toModel()
internal fun ChannelRankResponse.toChannelRank(): ChannelRank = toModel()
fun CaptureRelationResponse.toCaptureModel(): Capture = toModel()
fun StampGroupResponse.toStampGroup(): StampGroup = toModel()
fun SubsProductResponse.toSubsProduct(): SubsProduct = toModel()
fun SubsChannelResponse.toSubsChannel(): SubsChannel = toModel()
fun NotificationResponse.toNotification(): NotificationItem = toModel()
internal fun List<CategoryResponse>.toCategoryModels(): List<Category> = toModel()
// endregion
