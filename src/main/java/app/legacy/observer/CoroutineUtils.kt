/*
 * Most public functions are thin JvmStatic entry points, some renamed with JvmName, that forward
 * to a few private workers. parseAny reads every date, grouped formats every count, removeId does
 * every list filter, and usable gates every dialog, so a change to one worker reaches all of its
 * aliases. Shared state is one main-looper Handler, one SecureRandom, and the remote language and
 * cast settings fields, which any thread may read. Formatters are made per call, and conversions
 * to the app's models turn missing legacy values into empty strings or defaults.
 */
package app.legacy.observer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.account.CastItemCallback
import app.account.SignInCallback
import app.account.UserProfile
import app.api.controller.FragmentRequest
import app.callback.AsyncCallback
import app.capture.Capture
import app.channel.state.StampGroup
import app.chat.model.ChatWatchSetting
import app.chat.model.Purchase2
import app.chat.model.VideoItem
import app.domain.resource.Identifiable
import app.domain.resource.ImageUrl
import app.domain.resource.Resource
import app.endpoints.ServiceUrls
import app.feed.FeedFrame
import app.game.model.Game2
import app.livechat.rows.ChatMessageRow
import app.login.listener.AbstractLoginActivity
import app.movie.mapper.MovieMapper
import app.text.UiText
import app.yell.model.YellDetail
import com.airbnb.epoxy.DataBindingEpoxyModel
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException
import jp.co.bravolix.openrecviewapp.legacy.network.model.BadgeItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game
import jp.co.bravolix.openrecviewapp.legacy.network.model.RemoteCastItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.RemoteLangRootItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellRankingItem
import jp.co.bravolix.openrecviewapp.legacy.toFenronorErrorException
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatMessageView
import java.io.File
import java.net.URLEncoder
import java.security.SecureRandom
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.reflect.KClass

/**
 * The shared helpers of the legacy screens: conversions between the legacy network models and
 * the app's models, date and number formatting, list updates, dialogs and threading.
 *
 * Dates come in two shapes: the API's ISO 8601 time with an offset ("2020-01-02T03:04:05+09:00")
 * and the legacy models' "yyyy-MM-dd HH:mm:ss" in the device's time zone.
 */
object CoroutineUtils {

    /**
     * With no offset in the text, this pattern parses and formats in the device's default time
     * zone, which SimpleDateFormat uses when none is set.
     */
    private const val LEGACY_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
    /**
     * parseAny tries these in order: with milliseconds and an offset like +09:00, then without
     * milliseconds, then with a Z-pattern offset such as +0900.
     */
    private val ISO_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ssZ",
    )
    private const val RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    /**
     * Draws every character of randomString.
     */
    private val random = SecureRandom()
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread, whichever
     * thread posted it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The remote language settings, kept once loaded. */
    @JvmField
    var langRootItem: RemoteLangRootItem? = null

    /** The remote cast settings, kept once loaded. */
    @JvmField
    var remoteCastItem: RemoteCastItem? = null

    // region errors

    @JvmStatic
    fun toFenronorError(e: Throwable?): FenronorErrorException =
        (e ?: IllegalStateException()).toFenronorErrorException()

    /**
     * This and toFenronorError both turn a null throwable into a fresh IllegalStateException
     * before converting, so callers always get an exception back.
     */
    @JvmStatic
    fun toFenronorErrorException(e: Throwable?): FenronorErrorException = toFenronorError(e)

    /**
     * The errors of a resource stream; loading and successful values are dropped.
     */
    @JvmStatic
    fun <T> toErrorLiveData(source: LiveData<Resource<T>>): LiveData<Throwable> =
        MediatorLiveData<Throwable>().apply {
            // Only a resource that carries an exception emits. A null resource, or one without an
            // exception, leaves the last error in place. As with any MediatorLiveData, the source
            // is followed only while the result has active observers.
            addSource(source) { resource -> resource?.exception?.let { value = it } }
        }

    // endregion

    // region threading

    @JvmStatic
    fun post(runnable: Runnable) {
        // Always queued, even when called on the main thread, so the runnable runs after the
        // current work rather than inside it.
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun runOnMain(runnable: Runnable) {
        // On the main thread the runnable runs at once, inside the caller. On any other thread it
        // is queued on mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = runOnMain(runnable)

    /**
     * Runs on the activity's UI thread; without an activity it goes to the main thread.
     */
    @JvmStatic
    fun runOnUiThread(activity: Activity?, runnable: Runnable) {
        // Activity.runOnUiThread also runs at once when called on the UI thread.
        if (activity != null) activity.runOnUiThread(runnable) else runOnMain(runnable)
    }

    /**
     * NONE takes no lock, so the first read must come from a single thread. Two threads racing may
     * each run initializer.
     */
    @JvmStatic
    fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    @JvmStatic
    fun <T> lazyWithSafe(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    @JvmStatic
    fun <T : Any> toKClass(clazz: Class<T>): KClass<T> = clazz.kotlin

    // endregion

    // region remote settings

    /**
     * Loads the remote cast settings; the result is kept in remoteCastItem before delegate sees it.
     */
    @JvmStatic
    fun loadRemoteCast(delegate: AsyncCallback<RemoteCastItem>?) {
        // Each call builds a new FragmentRequest for the cast config JSON under
        // ServiceUrls.cdnUrl. CastItemCallback, given an empty array and the delegate, handles the
        // reply.
        val client = FragmentRequest()
        client.enqueue(
            client.createRequest(
                1, ServiceUrls.cdnUrl + "manage_files/config/android/remote_cast.json",
                CastItemCallback(arrayOf(), delegate)
            )
        )
    }

    @JvmStatic
    fun launch(delegate: AsyncCallback<RemoteCastItem>?) = loadRemoteCast(delegate)

    /** The premium appeal of the view-limit dialog. */
    @JvmStatic
    fun getDescription(): String = getPremiumAppealText()

    /** The premium appeal shown beside live archives: the remote text, else the built-in one. */
    @JvmStatic
    fun getPremiumAppealText(): String =
        langRootItem?.remoteLangItem?.liveArchivePremiumAppeal?.takeIf { it.isNotEmpty() }
            ?: AppContext.context.getString(R.string.message_appeal_no_premium_video_archive)

    // endregion

    // region text

    @JvmStatic
    fun resolveUiText(text: UiText, context: Context): String = text.resolve(context.resources)

    /**
     * Null counts as blank, and so does text made only of white space. isEmptyString and
     * isNullOrEmpty below treat "  " as not empty.
     */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun isEmptyString(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** Null and "" count as equal. */
    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = (a ?: "") == (b ?: "")

    /**
     * Null gives "". Entries are joined with single spaces, so ["a", "b"] gives "a b".
     */
    @JvmStatic
    fun join(values: Array<String>?): String = values?.joinToString(" ") ?: ""

    @JvmStatic
    fun randomString(length: Int): String = buildString(length) {
        // Each of the length characters is picked on its own, uniformly, from RANDOM_CHARS. A
        // length of 0 gives "", and a negative length throws when the builder is created.
        repeat(length) { append(RANDOM_CHARS[random.nextInt(RANDOM_CHARS.length)]) }
    }

    /** Form encoding (UTF-8) of a value. */
    @JvmStatic
    fun encodeValue(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")

    /**
     * Alias of encodeValue: null becomes "", spaces become +, and other reserved bytes become %XX.
     */
    @JvmStatic
    fun encodeText(text: String?): String = encodeValue(text)

    /** The store's purchase data, Base64 encoded for the receipt check. */
    @JvmStatic
    fun encodePurchaseData(purchaseData: String?): String =
        Base64.encodeToString((purchaseData ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /**
     * Alias of encodePurchaseData: the JSON text is encoded as it is, on one line because of
     * NO_WRAP, and null gives "".
     */
    @JvmStatic
    fun buildReceipt(originalJson: String?): String = encodePurchaseData(originalJson)

    /** Tags are separated by commas or white space; empty entries are dropped. */
    @JvmStatic
    fun splitTags(tags: String): List<String> = tags.split(',', ' ', '\u3000', '\n').map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Alias of splitTags, which splits on commas, spaces, the ideographic space (U+3000) and
     * newlines. Example: "a, b" gives [a, b]. Runs of separators leave empty pieces, which are
     * filtered out, and trim removes tabs at the ends.
     */
    @JvmStatic
    fun toTagList(tags: String): List<String> = splitTags(tags)

    /**
     * 1 when version b is newer than a, -1 when a is newer, 0 when equal; compared by dotted
     * numeric parts.
     */
    @JvmStatic
    fun compareVersion(a: String?, b: String?): Int {
        // Non-digits inside a part are dropped. An empty part, a part without digits, or one too
        // large for Int counts as 0, so "1.2b" reads as [1, 2].
        val left = (a ?: "").split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val right = (b ?: "").split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        // The shorter list is padded with zeros. "1.2" against "1.2.0" gives 0. "1.2" against
        // "1.10" compares 2 with 10 and gives 1, meaning b is newer.
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrElse(i) { 0 }
            val r = right.getOrElse(i) { 0 }
            if (l != r) return if (r > l) 1 else -1
        }
        return 0
    }

    /**
     * Plain Long order: a negative result when a is smaller. That is the opposite sign from
     * compareVersion, which gives 1 when b is larger.
     */
    @JvmStatic
    fun compareValues(a: Long, b: Long): Int = a.compareTo(b)

    @JvmStatic
    fun compareNumbers(a: Long, b: Long): Int = a.compareTo(b)

    /** The number in the given regex group, or null when the group did not match. */
    @JvmStatic
    fun groupAsNumber(groups: MatchGroupCollection, index: Int): Long? = groups[index]?.value?.toLongOrNull()

    // endregion

    // region numbers

    private fun grouped(value: Long): String = NumberFormat.getNumberInstance(Locale.US).format(value)

    /**
     * All count formats go through grouped, which uses US grouping whatever the device locale. So
     * 1234567 gives "1,234,567" and -1500 gives "-1,500".
     */
    @JvmStatic
    fun formatCount(value: Long): String = grouped(value)

    @JvmStatic
    fun formatNumber(value: Long): String = grouped(value)

    @JvmStatic
    fun formatViewCount(value: Long): String = grouped(value)

    @JvmStatic
    fun formatYells(value: Long): String = grouped(value)

    @JvmStatic
    fun formatYellers(value: Long): String = grouped(value)

    @JvmStatic
    fun formatTotalYells(value: Long): String = grouped(value)

    @JvmStatic
    fun joinYells(value: Long): String = grouped(value)

    // endregion

    // region dates and times

    private fun legacyFormat() = SimpleDateFormat(LEGACY_DATE_PATTERN, Locale.US)

    /** Reads an ISO 8601 time or a legacy date; null when neither fits. */
    private fun parseAny(text: String?): Date? {
        // Null or empty text is rejected before any pattern is tried.
        if (text.isNullOrEmpty()) return null
        // The first pattern that parses wins. parse may stop before the end of the text, so
        // characters after a match are ignored.
        for (pattern in ISO_PATTERNS) {
            try {
                // A new formatter for every attempt, since one SimpleDateFormat must not be shared
                // across threads.
                return SimpleDateFormat(pattern, Locale.US).parse(text)
            } catch (e: ParseException) {
            } catch (e: IllegalArgumentException) {
            }
        }
        // Reached only after every ISO pattern fails. The legacy text has no offset, so
        // "2020-01-02 03:04:05" is read in the device's time zone.
        return try {
            legacyFormat().parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun parseDate(text: String?): Date? = parseAny(text)

    @JvmStatic
    fun toDate(text: String?): Date? = parseAny(text)

    /** Epoch milliseconds of a date string; 0 when it cannot be read. */
    @JvmStatic
    fun parseDateTime(text: String?): Long = parseAny(text)?.time ?: 0L

    /**
     * parseDateMillis, parseTimestamp, parseMsec, parseTimeMsec and toEpochMillis all return
     * parseDateTime's value. 0, the epoch itself, stands for unreadable text.
     */
    @JvmStatic
    fun parseDateMillis(text: String?): Long = parseDateTime(text)

    @JvmStatic
    fun parseTimestamp(text: String?): Long = parseDateTime(text)

    @JvmStatic
    fun parseMsec(text: String?): Long = parseDateTime(text)

    @JvmStatic
    fun parseTimeMsec(text: String?): Long = parseDateTime(text)

    @JvmStatic
    fun toEpochMillis(text: String?): Long = parseDateTime(text)

    /** Seconds of a "H:MM:SS", "M:SS" or plain seconds text; 0 when unreadable. */
    @JvmStatic
    fun parseSeconds(text: String?): Long = parseTimeText(text)

    @JvmStatic
    fun parseTimeText(text: String?): Long {
        // Null, empty or blank text gives 0.
        if (text.isNullOrBlank()) return 0L
        var seconds = 0L
        // Parts are read left to right, each one multiplying the total so far by 60. "1:02:03"
        // gives (1*60+2)*60+3 = 3723, "5:07" gives 307, and "90" gives 90. Any unreadable part,
        // such as the empty one in "1::2", makes the whole result 0.
        for (part in text.trim().split(':')) {
            seconds = seconds * 60 + (part.trim().toLongOrNull() ?: return 0L)
        }
        return seconds
    }

    /** Seconds as "H:MM:SS", or "M:SS" under an hour. */
    @JvmStatic
    fun formatTimeText(seconds: Long): String {
        // Negative input shows as "0:00".
        val s = maxOf(0L, seconds)
        // Example: 3723 s gives h 1, m 2, sec 3 and "1:02:03", while 307 s gives "5:07". Minutes
        // are not padded under an hour, and hours are not capped, so 90000 s gives "25:00:00".
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%d:%02d", m, sec)
    }

    /** Milliseconds as "H:MM:SS", or "M:SS" under an hour. */
    @JvmStatic
    fun formatTime(millis: Long): String = formatTimeText(millis / 1000)

    /**
     * Like formatTime, it truncates milliseconds to whole seconds, so 59999 ms shows "0:59".
     */
    @JvmStatic
    fun toDurationString(millis: Long): String = formatTimeText(millis / 1000)

    /** A duration in seconds as "H:MM:SS", or "M:SS" under an hour. */
    @JvmStatic
    fun formatDuration(seconds: Long): String = formatTimeText(seconds)

    /**
     * The legacy pattern in the device time zone. formatCreatedDate, formatDateTime(Long) and
     * formatChatTime all return this.
     */
    @JvmStatic
    fun toDateString(millis: Long): String = legacyFormat().format(Date(millis))

    /**
     * A null date gives "" rather than throwing.
     */
    @JvmStatic
    fun formatDate(date: Date?): String = if (date == null) "" else legacyFormat().format(date)

    /**
     * Writes any readable text, ISO or legacy, in the legacy pattern. Unreadable text gives "".
     */
    @JvmStatic
    fun formatDate(text: String?): String = formatDate(parseAny(text))

    @JvmStatic
    fun formatCreatedDate(millis: Long): String = toDateString(millis)

    @JvmStatic
    fun formatDateTime(millis: Long): String = toDateString(millis)

    /** A date string for display as "yyyy/M/d H:mm". */
    @JvmStatic
    fun formatDateTime(text: String?): String =
        parseAny(text)?.let { SimpleDateFormat("yyyy/M/d H:mm", Locale.US).format(it) } ?: ""

    /** The time of a date string for display: "H:mm" today, else "M/d H:mm". */
    @JvmStatic
    fun formatDisplayDate(text: String?): String {
        // Unreadable text gives "".
        val date = parseAny(text) ?: return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        // The same calendar day in the device time zone means the same year and day of year. A
        // date from another year therefore shows "M/d H:mm", without its year.
        val sameDay = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
        return SimpleDateFormat(if (sameDay) "H:mm" else "M/d H:mm", Locale.US).format(date)
    }

    /** The chat page key of a moment: its legacy date string. */
    @JvmStatic
    fun formatChatTime(millis: Long): String = toDateString(millis)

    /** Epoch milliseconds as an ISO 8601 time with offset. */
    @JvmStatic
    fun formatIsoTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(millis))

    /** A start time in epoch seconds for display as "yyyy/M/d H:mm". */
    @JvmStatic
    fun formatStartTime(seconds: Long): String =
        SimpleDateFormat("yyyy/M/d H:mm", Locale.US).format(Date(seconds * 1000))

    /** The month offset months from now as "yyyyMM". */
    @JvmStatic
    fun getTargetMonth(offset: Int): String {
        // add rolls the year over as needed, so offset -1 in January yields December of the
        // previous year.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, offset)
        // The formatter uses the default zone, the same one the Calendar uses, so the result is
        // the device's local month.
        return SimpleDateFormat("yyyyMM", Locale.US).apply { timeZone = TimeZone.getDefault() }.format(calendar.time)
    }

    @JvmStatic
    fun toPeriodParam(offset: Int): String = getTargetMonth(offset)

    // endregion

    // region lists

    private fun <T> removeId(list: List<T>, id: String?): List<T> =
        if (id == null) list else list.filterNot { (it as? Identifiable)?.id == id }

    /** Drops the movie with the given id. */
    @JvmStatic
    @JvmName("filterMoviesByKeyword")
    fun filterByKeyword(list: List<VideoItem>, id: String?): List<VideoItem> = removeId(list, id)

    /** Drops the capture with the given id. */
    @JvmStatic
    @JvmName("filterCapturesByKeyword")
    fun filterByKeyword(list: List<Capture>, id: String?): List<Capture> = removeId(list, id)

    /** Drops the entry with the given id. */
    @JvmStatic
    fun filterByKeyword(list: List<Any>, id: String?): List<Any> = removeId(list, id)

    /**
     * Every list filter shares removeId. A null id returns the same list instance. Otherwise every
     * Identifiable entry with that id is dropped, all matches and not just the first, while
     * entries that are not Identifiable always stay. JvmName gives the VideoItem and Capture
     * overloads separate Java names, because both erase to List.
     */
    @JvmStatic
    @JvmName("filterMoviesByChannelId")
    fun filterByChannelId(list: List<VideoItem>, id: String?): List<VideoItem> = removeId(list, id)

    @JvmStatic
    @JvmName("filterCapturesByChannelId")
    fun filterByChannelId(list: List<Capture>, id: String?): List<Capture> = removeId(list, id)

    @JvmStatic
    fun filterChannelId(list: List<Capture>, id: String?): List<Capture> = removeId(list, id)

    @JvmStatic
    fun filterByQuery(list: List<VideoItem>, id: String?): List<VideoItem> = removeId(list, id)

    @JvmStatic
    fun filterByTag(list: List<VideoItem>, id: String?): List<VideoItem> = removeId(list, id)

    @JvmStatic
    fun transformList(list: List<VideoItem>, id: String?): List<VideoItem> = removeId(list, id)

    /** Drops the movie with the given id from a feed section. */
    @JvmStatic
    fun filterByLabel(list: List<*>, id: String?): List<FeedFrame> =
        @Suppress("UNCHECKED_CAST")
        (removeId(list, id) as List<FeedFrame>)

    /** Drops the capture with the given id from a feed section. */
    @JvmStatic
    fun filterByString(list: List<*>, id: String?): List<String> =
        @Suppress("UNCHECKED_CAST")
        (removeId(list, id) as List<String>)

    /**
     * Puts target in place of the capture with the same id; with remove set, a target that is no
     * longer public is taken out instead.
     */
    @JvmStatic
    fun filterByTarget(list: List<*>, target: Capture?, remove: Boolean): List<*> {
        // A null target returns the list unchanged.
        target ?: return list
        // Every entry with target's id is replaced, or dropped when remove is set and target is
        // not public. Other entries keep their order. Example: [A, old B, C] with a public B gives
        // [A, B, C]; with remove and a private B it gives [A, C].
        return list.mapNotNull {
            if ((it as? Identifiable)?.id == target.id) {
                if (remove && !target.isPublic) null else target
            } else it
        }
    }

    /**
     * Merges an updated capture: it replaces the one with the same id, or is added first.
     */
    @JvmStatic
    fun addCapture(list: List<Capture>, capture: Capture): List<Capture> =
        if (list.any { it.id == capture.id }) list.map { if (it.id == capture.id) capture else it }
        else listOf(capture) + list

    /**
     * Applies an updated capture to a channel's list: replaced in place, or added first when it is
     * the channel's own list (self) and new.
     */
    @JvmStatic
    fun updateCaptureList(list: List<Capture>, capture: Capture, self: Boolean): List<Capture> =
        when {
            // A replacement keeps the list's order. With no match, self decides: the channel's own
            // list gets the capture first, and any other list is returned unchanged. addCapture
            // above behaves as if self were always true.
            list.any { it.id == capture.id } -> list.map { if (it.id == capture.id) capture else it }
            self -> listOf(capture) + list
            else -> list
        }

    /**
     * Rebuilds the views of every fragment the manager holds (detached and attached again), e.g.
     * for a new configuration; the fragments keep their state.
     */
    @JvmStatic
    fun clearFragments(fragmentManager: FragmentManager) {
        // An empty manager does nothing, so no empty transactions are committed.
        val fragments = fragmentManager.fragments
        if (fragments.isEmpty()) return
        // The detach is committed and run at once before a second transaction attaches the
        // fragments again, so each fragment's view is destroyed and then created anew. Allowing
        // state loss lets this run even after the state was saved.
        fragmentManager.beginTransaction().apply { fragments.forEach { detach(it) } }.commitNowAllowingStateLoss()
        fragmentManager.beginTransaction().apply { fragments.forEach { attach(it) } }.commitNowAllowingStateLoss()
    }

    /** The view group a data-binding row draws into. */
    @JvmStatic
    fun getContainer(holder: DataBindingEpoxyModel.DataBindingHolder): ViewGroup =
        holder.dataBinding.root as ViewGroup

    // endregion

    // region model conversions

    @JvmStatic
    fun toGame2(game: Game): Game2 = Game2(
        id = game.identifyId ?: game.gameId.toString(),
        legacyId = game.gameId,
        title = game.title ?: "",
        introduction = game.introduction,
        iconUrl = game.iconFile,
        coverUrl = game.coverFile,
        thumbnailUrl = game.titleFile,
        playStoreUrl = game.playStoreUrl,
    )

    /**
     * toGame2, which this wraps for a nullable game, takes its id from identifyId and otherwise
     * from the numeric gameId as text. It keeps gameId as legacyId and turns a null title into "".
     */
    @JvmStatic
    fun toGameItem(game: Game?): Game2? = game?.let { toGame2(it) }

    @JvmStatic
    fun toGameModel(game: Game): Game2 = toGame2(game)

    /**
     * The capture as the app's model, or null when its movie or channel cannot be converted.
     */
    @JvmStatic
    fun toCapture(item: CaptureItem): Capture? = try {
        // Any RuntimeException while converting makes the whole capture null, so callers get no
        // partial capture. This includes the !! on MovieMapper's results.
        val data = item.capture
        // publishedAt stays null when it cannot be read, while createdAt falls back to Date(0),
        // the epoch.
        Capture(
            id = data.id,
            title = data.title ?: "",
            thumbnailUrl = data.thumbnailUrl ?: "",
            movie = MovieMapper.toKotlinMovie(item.movie.toMovie())!!,
            captureChannel = MovieMapper.toKotlinChannel(item.captureChannel.toUser())!!,
            publishedAt = parseAny(data.publishedAt),
            createdAt = parseAny(data.createdAt) ?: Date(0),
            isPublic = data.isPublic,
            reactions = item.reactionStatsList.orEmpty().map {
                // A missing reaction file or label becomes "", and count is widened to Long.
                Capture.ReactionStats(it.id, it.reactionFile ?: "", it.label?.string ?: "", it.count.toLong())
            },
        )
    } catch (e: RuntimeException) {
        null
    }

    @JvmStatic
    fun toChatSettingItem(setting: ChatWatchSetting?): ChatSettingItem {
        // A null setting yields the values of a fresh ChatWatchSetting, copied one by one.
        // toChatWatchSetting does the reverse and also turns null into defaults, so a round trip
        // keeps all twelve values.
        val s = setting ?: ChatWatchSetting()
        return ChatSettingItem().apply {
            setMutedWarnedUser(s.isMutedWarnedUser)
            setMutedFreshUser(s.isMutedFreshUser)
            setMutedBannedWord(s.isMutedBannedWord)
            setMutedUnauthenticatedUser(s.isMutedUnauthenticatedUser)
            setNameColor(s.nameColor)
            setSmallSizeStamp(s.isSmallSizeStamp)
            setAdjustChatDelay(s.isAdjustChatDelay)
            setFixedPhraseHidden(s.isFixedPhraseHidden)
            setEnabledSharingTwitter(s.isEnabledSharingTwitter)
            setPremiumHidden(s.isPremiumHidden)
            setSubsBadgeHidden(s.isSubsBadgeHidden)
            setSubsDurationHidden(s.isSubsDurationHidden)
        }
    }

    @JvmStatic
    fun toChatWatchSetting(item: ChatSettingItem?): ChatWatchSetting {
        item ?: return ChatWatchSetting()
        return ChatWatchSetting(
            isMutedWarnedUser = item.isMutedWarnedUser,
            isMutedFreshUser = item.isMutedFreshUser,
            isMutedBannedWord = item.isMutedBannedWord,
            isMutedUnauthenticatedUser = item.isMutedUnauthenticatedUser,
            nameColor = item.nameColor,
            isSmallSizeStamp = item.isSmallSizeStamp,
            isAdjustChatDelay = item.isAdjustChatDelay,
            isFixedPhraseHidden = item.isFixedPhraseHidden,
            isEnabledSharingTwitter = item.isEnabledSharingTwitter,
            isPremiumHidden = item.isPremiumHidden,
            isSubsBadgeHidden = item.isSubsBadgeHidden,
            isSubsDurationHidden = item.isSubsDurationHidden,
        )
    }

    /** A stamp group of the keyboard as the app's model; such groups belong to no channel. */
    @JvmStatic
    fun toStampGroup(item: StampGroupItem): StampGroup {
        val thumbnail = item.thumbnailUrl ?: ""
        return StampGroup(
            id = item.stampGroupId,
            title = item.title ?: "",
            description = item.description ?: "",
            copyright = "",
            thumbnailUrl = ImageUrl(thumbnail, thumbnail),
            isNew = item.isNew,
            type = StampGroup.GroupType.Normal,
        )
    }

    /** The chosen yell product and recipient as the legacy yell model. */
    @JvmStatic
    fun toYellItem(detail: YellDetail): YellItem = YellItem().apply {
        // The product's duration becomes tickerSeconds, and leagueId becomes leagueKey.
        id = detail.yell.id
        imageUrl = detail.yell.imageUrl
        points = detail.yell.points
        yells = detail.yell.yells
        tickerSeconds = detail.yell.duration
        leagueKey = detail.leagueId
        // With no member chosen, the recipient's id and icon stay null.
        toUserId = detail.selectedMember?.id
        toUserIcon = detail.selectedMember?.icon?.smallUrl
    }

    /**
     * A movie counts as pay-per-view, or as subscription, when any of its chapters is of that
     * purchase type, so one movie can be both.
     */
    @JvmStatic
    fun isPpv(movie: VideoItem): Boolean = movie.chapters.any { it is Purchase2.Ppv }

    @JvmStatic
    fun isSubscription(movie: VideoItem): Boolean = movie.chapters.any { it is Purchase2.Subs }

    /**
     * A null rating counts as not member-only.
     */
    @JvmStatic
    fun isMemberOnly(movie: VideoItem): Boolean = movie.rating?.isMemberOnly == true

    // endregion

    // region chat badges

    private fun subsBadgeUrl(badge: BadgeItem?, hidden: Boolean, shown: Boolean): String? =
        if (!shown || hidden) null else badge?.imageUrl

    /**
     * Returns null when the badge is not shown or is hidden, or when the badge, its subscription
     * or its tier is missing. Missing months become 0, so tier 2 without months gives (2, 0).
     */
    private fun subsTier(badge: BadgeItem?, hidden: Boolean, shown: Boolean): Pair<Int, Int>? {
        if (!shown || hidden) return null
        val subscription = badge?.subscription ?: return null
        val tier = subscription.tier ?: return null
        return Pair(tier, subscription.months ?: 0)
    }

    /** The subscription badge image of a chat message, unless hidden or not shown. */
    @JvmStatic
    fun getSubsBadgeUrl(badge: BadgeItem?, message: ChatMessageItem?, shown: Boolean): String? =
        subsBadgeUrl(badge, message?.isSubsBadgeHidden == true, shown)

    /** The subscription tier and months of a chat message, unless hidden or not shown. */
    @JvmStatic
    fun getChatBadgeUrl(badge: BadgeItem?, message: ChatMessageItem?, shown: Boolean): Pair<Int, Int>? =
        subsTier(badge, message?.isSubsDurationHidden == true, shown)

    /**
     * As with chat messages, a null ranking counts as not hidden. When shown is false, or the flag
     * is set, the result is null before the badge's image is read.
     */
    @JvmStatic
    fun getSubsBadgeUrl(badge: BadgeItem?, ranking: YellRankingItem?, shown: Boolean): String? =
        subsBadgeUrl(badge, ranking?.isSubsBadgeHidden == true, shown)

    /**
     * The tier follows isSubsDurationHidden and the image follows isSubsBadgeHidden, so a badge
     * can show while its tier and months are withheld.
     */
    @JvmStatic
    fun isSubsBadgeOutlined(badge: BadgeItem?, ranking: YellRankingItem?, shown: Boolean): Pair<Int, Int>? =
        subsTier(badge, ranking?.isSubsDurationHidden == true, shown)

    @JvmStatic
    fun getRankingSubsBadgeUrl(badge: BadgeItem?, ranking: YellRankingItem?, shown: Boolean): String? =
        getSubsBadgeUrl(badge, ranking, shown)

    @JvmStatic
    fun getRankingChatBadgeUrl(badge: BadgeItem?, ranking: YellRankingItem?, shown: Boolean): Pair<Int, Int>? =
        isSubsBadgeOutlined(badge, ranking, shown)

    @JvmStatic
    fun bindChatMessage(view: ChatMessageView, item: ChatMessageRow, isSelf: Boolean, highlighted: Boolean, outline: Boolean) =
        view.bindMessage(item, isSelf, highlighted, outline)

    @JvmStatic
    fun setTouchOwnerEnabled(view: View, enabled: Boolean) = view.setTouchEnabled(enabled)

    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) = view.setOwnerHidden(hidden)

    // endregion

    // region files

    /**
     * A path in the app's cache: the folder dir (created when missing) or, with a name, a file in
     * it.
     */
    @JvmStatic
    fun getFilePath(dir: String, name: String?): String {
        // The folder, with any missing parent folders, is created on every call, even when a file
        // path is asked for, so callers can write to the returned path at once.
        val folder = File(AppContext.context.cacheDir, dir)
        folder.mkdirs()
        return if (name == null) folder.absolutePath else File(folder, name).absolutePath
    }

    /** Deletes a file, or a folder with everything in it. */
    @JvmStatic
    fun deleteFile(file: File?) {
        // deleteRecursively removes a folder's contents before the folder itself. A null file does
        // nothing.
        file?.deleteRecursively()
    }

    /** Copies the content behind uri into file. */
    @JvmStatic
    fun copyToFile(uri: Uri, file: File) {
        // When openInputStream returns null, nothing is copied and file is left as it was.
        // Otherwise parent folders are created, an existing file is overwritten, and use closes
        // both streams, also on failure.
        AppContext.context.contentResolver.openInputStream(uri)?.use { input ->
            file.parentFile?.mkdirs()
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }

    /** The file path ("_data" column) of a media row, or null. */
    @JvmStatic
    fun queryDataColumn(uri: Uri, selection: String?, selectionArgs: Array<String>?): String? =
        AppContext.context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("_data")) else null
        }

    // endregion

    // region animation

    /**
     * Shows or hides a view, fading over duration milliseconds.
     */
    @JvmStatic
    fun animateVisibility(view: View?, visible: Boolean, duration: Int, listener: Animator.AnimatorListener?) {
        view ?: return
        // A fade already running on the view is stopped before the new one starts, so a quick hide
        // then show does not leave two fades competing over alpha.
        view.animate().cancel()
        if (visible) {
            // A view that was not visible starts from transparent so that it fades in. One that is
            // already visible fades from its current alpha.
            if (view.visibility != View.VISIBLE) view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        // When hiding, the view stays visible while its alpha falls. A negative duration is
        // treated as 0.
        view.animate().alpha(if (visible) 1f else 0f).setDuration(maxOf(0, duration).toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // After a fade-out the view becomes GONE and its alpha goes back to 1, so a
                    // later plain setVisibility shows it opaque.
                    if (!visible) {
                        view.visibility = View.GONE
                        view.alpha = 1f
                    }
                    listener?.onAnimationEnd(animation)
                }
            })
    }

    @JvmStatic
    fun animateVisible(view: View?, visible: Boolean, duration: Int, listener: Animator.AnimatorListener?) =
        animateVisibility(view, visible, duration, listener)

    @JvmStatic
    fun fade(view: View?, visible: Boolean, duration: Int, listener: Animator.AnimatorListener?) =
        animateVisibility(view, visible, duration, listener)

    /**
     * Reveals (or hides) a view with a circle growing from (centerX, centerY); type 1 is the only
     * reveal shape.
     */
    @JvmStatic
    fun circularReveal(view: View?, centerX: Int, centerY: Int, type: Int, hide: Boolean, duration: Int, listener: Animator.AnimatorListener?) {
        view ?: return
        // A view that is detached or not yet measured has nothing to reveal. Its visibility is set
        // at once, and a zero-length animator still delivers the listener's callbacks, so the
        // caller's end-of-animation code runs either way.
        if (!view.isAttachedToWindow || view.width == 0 || view.height == 0) {
            view.visibility = if (hide) View.GONE else View.VISIBLE
            ValueAnimator.ofInt(0).apply {
                this.duration = 0
                listener?.let { addListener(it) }
            }.start()
            return
        }
        // The radius reaches the corner farthest from the center. For a 1080 by 1920 view revealed
        // from (100, 200) it is hypot(980, 1720), about 1980, so the circle covers the whole view.
        val radius = Math.hypot(maxOf(centerX, view.width - centerX).toDouble(), maxOf(centerY, view.height - centerY).toDouble()).toFloat()
        // Showing grows the circle from 0 to that radius, and hiding shrinks it from that radius
        // to 0.
        val animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, if (hide) radius else 0f, if (hide) 0f else radius)
        animator.duration = duration.toLong()
        // The view is made visible in both directions, since a hiding view must be seen while the
        // circle shrinks. It becomes GONE only when the animator ends.
        view.visibility = View.VISIBLE
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (hide) view.visibility = View.GONE
                listener?.onAnimationEnd(animation)
            }
        })
        animator.start()
    }

    // endregion

    // region dialogs

    private fun Context?.usable(): Boolean = this != null && !(this is Activity && (isFinishing || isDestroyed))

    private fun builder(context: Context) = AlertDialog.Builder(context)

    @JvmStatic
    fun showToast(context: Context?, messageRes: Int) {
        // A null context falls back to the application context. Unlike the dialogs, a toast goes
        // through no usable check.
        val ctx = context ?: AppContext.context
        Toast.makeText(ctx, messageRes, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showDialog(dialog: Dialog?, activity: Activity?) {
        // usable is false for a null context and for an activity that is finishing or destroyed.
        // Every dialog helper checks it first and shows nothing in that case.
        if (dialog != null && activity.usable()) dialog.show()
    }

    @JvmStatic
    fun showDialog(context: Context?, messageRes: Int, listener: DialogInterface.OnClickListener?) {
        if (!context.usable()) return
        // The !! cannot throw here, since usable has just shown the context is not null.
        builder(context!!).setMessage(messageRes).setPositiveButton(R.string.ok, listener).show()
    }

    @JvmStatic
    fun showDialog(
        context: Context?, titleRes: Int, messageRes: Int, cancelable: Boolean,
        positiveRes: Int, positive: DialogInterface.OnClickListener?,
        negativeRes: Int, negative: DialogInterface.OnClickListener?,
    ) {
        if (!context.usable()) return
        val b = builder(context!!).setMessage(messageRes).setCancelable(cancelable)
        // A resource id of 0 leaves that part out: the title, or the positive or negative button.
        if (titleRes != 0) b.setTitle(titleRes)
        if (positiveRes != 0) b.setPositiveButton(positiveRes, positive)
        if (negativeRes != 0) b.setNegativeButton(negativeRes, negative)
        b.show()
    }

    @JvmStatic
    fun showUpdateDialog(
        context: Context?, titleRes: Int, messageRes: Int, cancelable: Boolean,
        positiveRes: Int, positive: DialogInterface.OnClickListener?,
        negativeRes: Int, negative: DialogInterface.OnClickListener?,
    ) = showDialog(context, titleRes, messageRes, cancelable, positiveRes, positive, negativeRes, negative)

    @JvmStatic
    fun showMessageDialog(context: Context?, messageRes: Int, listener: DialogInterface.OnClickListener?) =
        showDialog(context, messageRes, listener)

    @JvmStatic
    fun showDialogWithAction(context: Context?, messageRes: Int, listener: DialogInterface.OnClickListener?) {
        if (!context.usable()) return
        // Only OK carries the listener. Cancel just closes the dialog.
        builder(context!!).setMessage(messageRes)
            .setPositiveButton(R.string.ok, listener)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    @JvmStatic
    fun showInstallDialog(context: Context?, messageRes: Int, listener: DialogInterface.OnClickListener?) =
        showDialogWithAction(context, messageRes, listener)

    /**
     * Built but not shown, and without the usable check. The caller shows it, for example with
     * showDialog(dialog, activity).
     */
    @JvmStatic
    fun createConfirmDialog(context: Context, messageRes: Int, positive: DialogInterface.OnClickListener?): Dialog =
        builder(context).setMessage(messageRes)
            .setPositiveButton(R.string.ok, positive)
            .setNegativeButton(R.string.cancel, null)
            .create()

    /**
     * In this overload Cancel gets no listener.
     */
    @JvmStatic
    fun showConfirmDialog(context: Context?, messageRes: Int, positive: DialogInterface.OnClickListener?) =
        showConfirmDialog(context, messageRes, positive, null)

    @JvmStatic
    fun showConfirmDialog(
        context: Context?, messageRes: Int,
        positive: DialogInterface.OnClickListener?, negative: DialogInterface.OnClickListener?,
    ) {
        if (!context.usable()) return
        builder(context!!).setMessage(messageRes)
            .setPositiveButton(R.string.ok, positive)
            .setNegativeButton(R.string.cancel, negative)
            .show()
    }

    @JvmStatic
    fun showConfirmDialog(context: Context?, messageRes: Int, positiveRes: Int, positive: DialogInterface.OnClickListener?) {
        if (!context.usable()) return
        builder(context!!).setMessage(messageRes)
            .setPositiveButton(positiveRes, positive)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    @JvmStatic
    fun showConfirmDialog(
        context: Context?, titleRes: Int, messageRes: Int,
        positive: DialogInterface.OnClickListener?, negative: DialogInterface.OnClickListener?,
    ) {
        if (!context.usable()) return
        // Here the title is always set, and in the next overload all three labels are too, so 0 is
        // not treated as absent and each must be a real string resource.
        builder(context!!).setTitle(titleRes).setMessage(messageRes)
            .setPositiveButton(R.string.ok, positive)
            .setNegativeButton(R.string.cancel, negative)
            .show()
    }

    @JvmStatic
    fun showConfirmDialog(
        context: Context?, titleRes: Int, messageRes: Int,
        positiveRes: Int, positive: DialogInterface.OnClickListener?,
        neutralRes: Int, neutral: DialogInterface.OnClickListener?,
        negativeRes: Int, negative: DialogInterface.OnClickListener?,
    ) {
        if (!context.usable()) return
        builder(context!!).setTitle(titleRes).setMessage(messageRes)
            .setPositiveButton(positiveRes, positive)
            .setNeutralButton(neutralRes, neutral)
            .setNegativeButton(negativeRes, negative)
            .show()
    }

    /** A single-choice list; titleRes 0 leaves out the title. */
    @JvmStatic
    fun showListDialog(context: Context?, titleRes: Int, items: Array<String>, checked: Int, listener: DialogInterface.OnClickListener?) {
        if (!context.usable()) return
        // checked is the index selected at first, -1 for none. The list has no buttons, and a pick
        // does not close it by itself, so listener must dismiss the dialog when a choice should
        // end it.
        val b = builder(context!!).setSingleChoiceItems(items, checked, listener)
        if (titleRes != 0) b.setTitle(titleRes)
        b.show()
    }

    @JvmStatic
    fun showSingleChoiceDialog(context: Context?, titleRes: Int, items: Array<String>, selected: Int, listener: DialogInterface.OnClickListener?) =
        showListDialog(context, titleRes, items, selected, listener)

    @JvmStatic
    fun showAlert(context: Context?, title: String?, message: String?) {
        if (!context.usable()) return
        // Takes text rather than resources. A null title or message leaves that part empty.
        builder(context!!).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    @JvmStatic
    fun showErrorMessage(context: Context?, message: String?) {
        if (!context.usable()) return
        builder(context!!).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    @JvmStatic
    fun showError(context: Context?, message: String?) = showErrorMessage(context, message)

    /**
     * One OK button and no listener. showCastError, showAuthCodeError and showAuthFailure differ
     * only in the message resource they pass.
     */
    @JvmStatic
    fun showErrorResource(context: Context?, messageRes: Int) = showDialog(context, messageRes, null)

    @JvmStatic
    fun showCastError(context: Context?) = showErrorResource(context, R.string.cast_no_permission_message)

    /** The account's mail address has not been confirmed yet. */
    @JvmStatic
    fun showAuthCodeError(context: Context?) = showErrorResource(context, R.string.error_not_email_authentication)

    @JvmStatic
    fun showAuthCodeRequired(context: Context?) = showAuthCodeError(context)

    @JvmStatic
    fun showApprovalDenied(context: Context?) = showAuthCodeError(context)

    @JvmStatic
    fun showAuthFailure(context: Context?) = showErrorResource(context, R.string.comment_mail_auth_failure)

    /** Opens the login screen. */
    @JvmStatic
    fun showLogin(activity: Activity?) = LoginActivity.startForResult(activity)

    @JvmStatic
    fun navigateToLogin(activity: Activity?) = showLogin(activity)

    /** Tells the user the action needs a login and offers the login screen. */
    @JvmStatic
    fun showLoginDialog(activity: Activity?) {
        // Checked with usable, as the dialogs are. The login button opens the login screen for a
        // result, and Cancel only closes the dialog.
        if (!activity.usable()) return
        builder(activity!!).setMessage(R.string.login_user_only)
            .setPositiveButton(R.string.to_login, DialogInterface.OnClickListener { _, _ -> showLogin(activity) })
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * requireLogin, showRequirementNotice and showAutoPlayDisabled all show this same login
     * dialog.
     */
    @JvmStatic
    fun requireLogin(activity: Activity?) = showLoginDialog(activity)

    @JvmStatic
    fun showRequirementNotice(activity: Activity?) = showLoginDialog(activity)

    @JvmStatic
    fun showAutoPlayDisabled(activity: Activity?) = showLoginDialog(activity)

    // endregion

    // region third-party sign-in

    /**
     * Signs in with the profile a provider returned; the login screen sends it to the server.
     */
    @JvmStatic
    fun handleSignIn(callback: SignInCallback?, profile: UserProfile?) {
        // Only an AbstractLoginActivity can sign in. Any other callback, or null, is ignored
        // without reporting a failure.
        val activity = callback as? AbstractLoginActivity ?: return
        // A provider that returned no profile is handled as a failure: loading ends and the login
        // error is shown.
        if (profile == null) {
            handleSignInFailure(callback)
            return
        }
        // Nickname, account id and type, mail address and both tokens are passed as they are, with
        // null in the fourth place. The server call itself happens in loginWithThirdParty.
        activity.loginWithThirdParty(
            profile.nickname, profile.accountId, profile.accountType, null,
            profile.email, profile.accessToken, profile.accessTokenSecret
        )
    }

    @JvmStatic
    fun signInWithProfile(callback: SignInCallback?, profile: UserProfile?) = handleSignIn(callback, profile)

    @JvmStatic
    fun onSignInSucceeded(callback: SignInCallback?, profile: UserProfile?) = handleSignIn(callback, profile)

    /** The provider sign-in failed: loading ends and the login error is shown. */
    @JvmStatic
    fun handleSignInFailure(callback: SignInCallback?) {
        val activity = callback as? AbstractLoginActivity ?: return
        // Loading is turned off first. Then the error text resource is shown through
        // showMessageKey.
        activity.showLoading(false)
        activity.showMessageKey(R.string.message_error_login)
    }

    @JvmStatic
    fun notifyLoginFailed(callback: SignInCallback?) = handleSignInFailure(callback)

    @JvmStatic
    fun onSignInFailed(callback: SignInCallback?) = handleSignInFailure(callback)

    // endregion
}
