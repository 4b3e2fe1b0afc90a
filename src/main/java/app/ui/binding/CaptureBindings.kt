/*
 * Extension helpers that bind capture, channel, game and video data into Android views, and build
 * the sort and period choices used to filter capture lists. Preset enums become concrete date
 * ranges through createPeriod and labels through the getLabel overloads, while Period values
 * become UiText for ranking headers. The view helpers write text, colour, typeface and visibility
 * on every call, so each result depends only on the current arguments. The setup functions join an
 * EpoxyController, its span lookup and a grid layout manager, and register LiveData observers
 * against a lifecycle owner.
 */
package app.ui.binding

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.google.android.flexbox.FlexboxLayout
import app.discover.ui.observers.CaptureListObserver
import app.discover.ui.observers.DiscoverBindingObserver
import app.discover.ui.observers.DiscoverViewModelContract
import app.discover.ui.observers.ErrorObserver
import app.discover.model.SortType
import app.top.ToolbarInfoObserver
import app.ui.discover.CarouselRecyclerViewModel as CarouselModel
import app.ui.discover.MarginFrameLayout
import app.databinding.AbstractToolbarBinding
import app.databinding.ActionItemBaseBinding
import app.databinding.HeaderBaseBinding
import app.databinding.AbstractSelectorBinding as LayoutReactionStatsBinding
import app.ui.support.click.ClickCallback
import app.ui.support.click.DebouncedClickListener
import app.ui.support.click.IdentityMapper
import app.base.ActionHandler
import app.base.MessageViewModel
import e.a.a.a.b.a.binding.setSec
import app.support.util.CalendarUtils
import app.search.SearchResultChannelSortType
import app.capture.Capture
import app.capture.CapturePeriod
import app.capture.DaltaNorCaptureSortType
import app.capture.Period
import app.capture.SortOrder
import app.channel.model.Channel
import app.game.model.GameDetail
import app.chat.model.MoviePeriod
import app.chat.model.MovieSortOrder
import app.chat.model.VideoItem
import app.text.FormatStringResource
import app.text.ResStringResource
import app.text.UiText
import app.base.currentInstantiateItem
import app.base.formatNumber
import app.base.getStringRes
import app.base.setVisibleGone
import app.base.toFormattedFullSecs
import app.base.toFormattedMonth
import app.base.calcDiff
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.CaptureListController
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar
import unnamed.ButtonClickHandler
import unnamed.TopToolbarObserver
import java.util.Calendar
import kotlin.math.max

/**
 * Binds the toolbar info and the two action flags to the toolbar; the indexes 0 and 1 passed to
 * TopToolbarObserver are what tell the first action from the second.
 */
fun TopViewModel.setupToolbar(owner: LifecycleOwner, toolbar: TopToolbar) {
    toolbarInfo.observe(owner, ToolbarInfoObserver(toolbar))
    firstAction.observe(owner, TopToolbarObserver<Boolean>(0, toolbar))
    secondAction.observe(owner, TopToolbarObserver<Boolean>(1, toolbar))
}

/**
 * Applied twice to the same dimension in carousel, so the negative margin and the positive padding
 * cancel out.
 */
private val Int.negate: Int
    get() = -this

fun EpoxyController.carousel(
    id: String,
    models: List<EpoxyModel<*>>,
    resources: Resources,
    topPadding: Int = 0,
    bottomPadding: Int = 0,
    spacing: Int = 0,
    numViewsToShow: Float? = null,
) {
    // With a grid padding of 16px this is -16.
    val sidePadding = resources.getDimension(R.dimen.grid_padding_horizontal).toInt().negate

    // The negative value lets the carousel reach past the parent's horizontal grid padding; the
    // padding below then brings its content back in by the same amount.
    val margin = MarginFrameLayout.Margin(0, sidePadding)
    // Horizontal padding falls back to the default content margin when there is no grid padding
    val padding = Carousel.Padding(
        if (sidePadding != 0) sidePadding.negate else resources.getDimension(R.dimen.default_content_margin).toInt(),
        topPadding,
        if (sidePadding != 0) sidePadding.negate else resources.getDimension(R.dimen.default_content_margin).toInt(),
        bottomPadding,
        spacing,
    )

    // One carousel model is added per call, so each call needs a distinct id to avoid clashing
    // models in the controller.
    add(CarouselModel().apply {
        id(id, "information")
        setModels(models)
        this.margin = margin
        setPadding(padding)
        // When this is null, the carousel's own default count of visible items stays in place.
        numViewsToShow?.let { setNumViewsToShowOnScreen(it) }
        // IdentityMapper is passed as the span size override for the carousel.
        spanSizeOverride(IdentityMapper)
    })
}

/**
 * Turns a preset into a concrete date range measured from the current time. CUSTOM returns null
 * because no range can be built from the preset alone.
 */
fun CapturePeriod.PeriodPreset.createPeriod(): CapturePeriod? {
    val now = CalendarUtils.now()
    return when (this) {
        CapturePeriod.PeriodPreset.NO_SELECTED -> {
            CapturePeriod.DEFAULT
        }

        // Runs from midnight on the first day of the current month up to now; clear() zeroes the
        // milliseconds and every other field that set() does not cover.
        CapturePeriod.PeriodPreset.THIS_MONTH -> {
            val y = now.get(Calendar.YEAR)
            val m = now.get(Calendar.MONTH)
            CapturePeriod(CapturePeriod.PeriodPreset.THIS_MONTH, Calendar.getInstance().apply {
                clear()
                set(y, m, 1, 0, 0, 0)
            }.time, now.time)
        }

        // The start steps back one month from the calendar that CalendarUtils.createCalendar
        // builds for the current year and month.
        CapturePeriod.PeriodPreset.LAST_MONTH -> {
            val y = now.get(Calendar.YEAR)
            val m = now.get(Calendar.MONTH)
            val past = CalendarUtils.createCalendar(y, m).apply {
                add(Calendar.MONTH, -1)
            }
            // The end lands on the last day of that earlier month at 23:59:59. For example, if it
            // is March, the end becomes 29 February 23:59:59 in a leap year.
            val recent = CalendarUtils.createCalendar(y, m).apply {
                add(Calendar.MONTH, -1)
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
            }
            CapturePeriod(CapturePeriod.PeriodPreset.LAST_MONTH, past.time, recent.time)
        }

        // These three presets have no start date; only the end is fixed, 3, 6 or 12 months before
        // now.
        CapturePeriod.PeriodPreset.MORE_THAN_3MONTH_AGO -> createMonthsAgoPeriod(this, now, 3)
        CapturePeriod.PeriodPreset.MORE_THAN_6MONTH_AGO -> createMonthsAgoPeriod(this, now, 6)
        CapturePeriod.PeriodPreset.MORE_THAN_1YEAR_AGO -> createMonthsAgoPeriod(this, now, 12)
        // With no dates, the caller has to supply the range itself.
        CapturePeriod.PeriodPreset.CUSTOM -> null
    }
}

/**
 * Builds an open-ended range whose end is the given number of months before the calendar's time.
 * For example, on 31 May with months = 3, Calendar.add clamps the day, so the end becomes 28 or 29
 * February.
 */
private fun createMonthsAgoPeriod(preset: CapturePeriod.PeriodPreset, calendar: Calendar, months: Int): CapturePeriod {
    // Cloning keeps the caller's calendar unchanged, because Calendar.add changes the calendar in
    // place.
    val from = calendar.clone() as Calendar
    from.add(Calendar.MONTH, -months)
    return CapturePeriod(preset, null, from.time)
}

/**
 * Each when here is an exhaustive expression, so adding a constant to the enum causes a compile
 * error until a label is given for it.
 */
fun SortOrder.getLabel(context: Context) =
        when (this) {
            SortOrder.ASC -> context.getString(R.string.order_by_date_asc)
            SortOrder.DESC -> context.getString(R.string.order_by_date_desc)
        }

fun CapturePeriod.PeriodPreset.getLabel(context: Context) =
        context.getString(
                when (this) {
                    CapturePeriod.PeriodPreset.NO_SELECTED -> R.string.not_specified
                    CapturePeriod.PeriodPreset.THIS_MONTH -> R.string.this_month
                    CapturePeriod.PeriodPreset.LAST_MONTH -> R.string.last_month
                    CapturePeriod.PeriodPreset.MORE_THAN_3MONTH_AGO -> R.string.more_than_3_months_ago
                    CapturePeriod.PeriodPreset.MORE_THAN_6MONTH_AGO -> R.string.more_than_6_months_ago
                    CapturePeriod.PeriodPreset.MORE_THAN_1YEAR_AGO -> R.string.more_than_year_ago
                    CapturePeriod.PeriodPreset.CUSTOM -> R.string.custom_date
                })

fun MovieSortOrder.getLabel(context: Context) =
        context.getString(
                when (this) {
                    MovieSortOrder.CreatedAtASC -> R.string.order_by_date_asc
                    MovieSortOrder.CreatedAtDESC -> R.string.order_by_date_desc
                    MovieSortOrder.TotalViews -> R.string.order_by_viewers
                })

fun MoviePeriod.PeriodPreset.getLabel(context: Context) =
        context.getString(
                when (this) {
                    MoviePeriod.PeriodPreset.NO_SELECTED -> R.string.not_specified
                    MoviePeriod.PeriodPreset.THIS_MONTH -> R.string.this_month
                    MoviePeriod.PeriodPreset.LAST_MONTH -> R.string.last_month
                    MoviePeriod.PeriodPreset.MORE_THAN_3MONTH_AGO -> R.string.more_than_3_months_ago
                    MoviePeriod.PeriodPreset.MORE_THAN_6MONTH_AGO -> R.string.more_than_6_months_ago
                    MoviePeriod.PeriodPreset.MORE_THAN_1YEAR_AGO -> R.string.more_than_year_ago
                    MoviePeriod.PeriodPreset.CUSTOM -> R.string.custom_date
                })

/**
 * A Monthly period that carries a date shows that date's formatted month; without a date it falls
 * back to the "this month" text.
 */
val Period.label: UiText
    get() = when (this) {
        is Period.Daily -> ResStringResource(R.string.today)
        is Period.Weekly -> ResStringResource(R.string.this_week)
        is Period.Monthly -> date?.let { FormatStringResource(it.toFormattedMonth(), emptyList()) }
                ?: ResStringResource(R.string.this_month)
    }

/**
 * Wraps the label in the capture ranking format string, so the title follows the same Daily,
 * Weekly and Monthly choice as the label.
 */
val Period.title: UiText
    get() = ResStringResource.of(R.string.of_capture_ranking, label)

/**
 * Returns a string resource id rather than text, so callers resolve it against their own context.
 */
val DaltaNorCaptureSortType.PublicType.labelRes: Int
    get() = when (this) {
        DaltaNorCaptureSortType.PublicType.Unset -> R.string.not_specified
        DaltaNorCaptureSortType.PublicType.PublicOnly -> R.string.public_text
        DaltaNorCaptureSortType.PublicType.PrivateOnly -> R.string.private_content
    }

/**
 * Calls onRetry on the current pager item. If that item does not implement ActionHandler, nothing
 * happens.
 */
fun ViewPager.scrollCurrentItemToTop() {
    val fragment = currentInstantiateItem
    (fragment as? ActionHandler)?.onRetry()
}

/**
 * An empty title is replaced by the channel capture text built from the channel's nickname,
 * followed by the creation time with seconds.
 */
fun TextView.setCaptureTitle(capture: Capture) {
    text = if (capture.title.isNotEmpty()) {
        capture.title
    } else {
        "${resources.getString(R.string.channel_capture, capture.movie.channel.nickname)} ${capture.createdAt.toFormattedFullSecs()}"
    }
}

/**
 * A null channel clears the text, so a reused view does not keep the previous value.
 */
fun TextView.setChannelLiveViews(channel: Channel?) {
    if (channel == null) {
        text = null
        return
    }

    // Only a positive view count is shown as a number; zero or a negative count falls through the
    // elvis operator to the plain live streaming text.
    channel.stats.liveViews
            .takeIf { it > 0 }
            ?.let { setLiveViewsDescription(it) } ?: setText(R.string.live_streaming)
}

/**
 * Visibility, colour and typeface are reset first, because later branches set only the live
 * styling, and without the reset the bold live colour from an earlier call would remain. The
 * TotalViews and MovieCounts sorts show their count and return; any other sort, including null,
 * falls through to show live or update status.
 */
@SuppressLint("SetTextI18n")
fun TextView.setDescription(channel: Channel?, type: SearchResultChannelSortType.Sort?) {
    channel ?: return

    isVisible = true
    setTextColor(ContextCompat.getColor(context, R.color.week_txt))
    typeface = Typeface.DEFAULT
    when (type) {
        SearchResultChannelSortType.Sort.TotalViews -> {
            text = "${resources.getString(R.string.view_count)} ${channel.stats.totalViews.formatNumber()}"
            return
        }

        SearchResultChannelSortType.Sort.MovieCounts -> {
            text = "${resources.getString(R.string.movie_count)} ${channel.stats.moviesCount.formatNumber()}"
            return
        }

        else -> {
        }
    }

    if (channel.isOnAir) {
        setChannelLiveViews(channel)
        setTextColor(ContextCompat.getColor(context, R.color.live_btn))
        typeface = Typeface.DEFAULT_BOLD
    } else {
        // An off-air channel shows the update text built from calcDiff, or hides the view when
        // there is no update time.
        val lastUpdatedAt = channel.stats.lastUpdatedAt
        if (lastUpdatedAt != null) {
            text = resources.getString(R.string.update_formatted, lastUpdatedAt.calcDiff())
        } else {
            isVisible = false
        }
    }
}

/**
 * Works like the channel overload, with two differences: live status depends on liveViews > 0
 * rather than on an on-air flag, and the off-air text is the bare calcDiff result without the
 * update format.
 */
@SuppressLint("SetTextI18n")
fun TextView.setDescription(game: GameDetail?, type: SortType?) {
    game ?: return

    isVisible = true
    setTextColor(ContextCompat.getColor(context, R.color.week_txt))
    typeface = Typeface.DEFAULT
    when (type) {
        SortType.CreatorCount -> {
            text = "${resources.getString(R.string.creator_count)} ${game.stats.creatorCount.formatNumber()}"
            return
        }

        SortType.MovieCount -> {
            text = "${resources.getString(R.string.movie_count)} ${game.stats.movieCount.formatNumber()}"
            return
        }

        else -> {
        }
    }

    val stats = game.stats
    val liveViews = stats.liveViews
    if (liveViews > 0) {
        setLiveViewsDescription(liveViews)
        setTextColor(ContextCompat.getColor(context, R.color.live_btn))
        typeface = Typeface.DEFAULT_BOLD
    } else {
        val lastUpdatedAt = stats.lastUpdatedAt
        if (lastUpdatedAt != null) {
            text = lastUpdatedAt.calcDiff()
        } else {
            isVisible = false
        }
    }
}

/**
 * Fills the bar on a 0–1000 scale for finer steps. For example, progress 30 of 1000 gives 0.03,
 * which is raised to 0.05 and shown as 50, while 400 of 1000 shows as 400.
 */
fun setProgress(bar: ProgressBar, progress: Long, total: Long) {
    bar.max = 1000
    // -1 means complete; otherwise show at least a small sliver of progress
    val ratio = when {
        progress == -1L -> 1.0
        // A zero total would mean dividing by zero, so the bar shows the minimum sliver instead.
        total == 0L -> 0.05
        else -> max(0.05, progress / total.toDouble())
    }
    // The double is cut to an Int by truncation, not rounding.
    bar.progress = (ratio * 1000).toInt()
}

// The sort sheet's rows under what they show (the titles BottomSheetMenuBinding gives them); a row
// is selected when its check icon shows.
private val HeaderBaseBinding.selectPastPeriod get() = toolbar!!
private val HeaderBaseBinding.showPerChannel get() = retryView!!
private val HeaderBaseBinding.showAll get() = emptyView!!
private val HeaderBaseBinding.daily get() = loadingView!!
private val HeaderBaseBinding.weekly get() = contentView!!
private val HeaderBaseBinding.monthly get() = errorView!!
/**
 * Selection is stored in the binding's enabled variable.
 */
private fun ActionItemBaseBinding.setSelected(selected: Boolean) = setEnabled(selected)

/**
 * Every row reports to the same callback. The first row gets a debounced listener on its root, and
 * the other five get ButtonClickHandler with their own index from 0 to 4.
 */
fun HeaderBaseBinding.setListener(listener: ClickCallback) {
    selectPastPeriod.root.setOnClickListener(DebouncedClickListener(selectPastPeriod.root, listener))
    showPerChannel.setClickListener(ButtonClickHandler(0, listener))
    showAll.setClickListener(ButtonClickHandler(1, listener))
    daily.setClickListener(ButtonClickHandler(2, listener))
    weekly.setClickListener(ButtonClickHandler(3, listener))
    monthly.setClickListener(ButtonClickHandler(4, listener))
}

/**
 * The controller and the GridLayoutManager are given the same column count, and the manager uses
 * the controller's span lookup, so the span sizes of the models fit the grid.
 */
fun SpacingRecyclerView.setup(columnCount: Int, controller: EpoxyController) {
    updateItemDecoration(0, resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt())
    controller.setSpanCount(columnCount)
    setLayoutManager(GridLayoutManager(context, columnCount).apply {
        spanSizeLookup = controller.spanSizeLookup
    })
    setAdapter(controller.adapter)
}

/**
 * Connects a capture list screen: the grid layout, the action bar and the data and error
 * observers, all tied to the activity's lifecycle.
 */
fun AbstractToolbarBinding.setupCaptureList(
    viewModel: DiscoverViewModelContract<*>,
    errorViewModel: MessageViewModel,
    activity: AppCompatActivity,
    controller: CaptureListController,
) {
    setModel(viewModel)
    val spanCount = activity.resources.getInteger(R.integer.capture_row_grid_num)
    // The refresh manager observes the activity lifecycle from here on, and nothing in this
    // function removes it.
    activity.lifecycle.addObserver(viewModel.refreshManager)
    // The span count is set on the controller before setGridColumns receives the controller's span
    // lookup, so the lookup already knows the column count.
    controller.setSpanCount(spanCount)
    sortableList.recyclerView.run {
        updateItemDecoration(0, activity.resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt())
        setPaddingTop(0)
        setController(controller)
        setGridColumns(spanCount, controller.spanSizeLookup)
    }
    activity.title = activity.resources.getString(R.string.capture)
    // The toolbar has to be the support action bar before supportActionBar is non-null and up
    // navigation can be turned on.
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    viewModel.data.observe(activity, CaptureListObserver<Any>(controller))
    // The error stream is registered under a fixed tag string, and its ErrorObserver passes errors
    // to errorViewModel, whose messages are observed on the next line.
    viewModel.error.observeWithTag(activity, "observer_tag", ErrorObserver<Any>(errorViewModel))
    errorViewModel.message.observe(activity, DiscoverBindingObserver(this, errorViewModel))
}

/**
 * A null count is shown as 0. "%,d" adds grouping separators from the default locale, and the live
 * views text follows with no space; for example, 12345 gives "12,345" followed by that text.
 */
fun TextView.setLiveViewsDescription(views: Long?) {
    val views = views ?: 0L
    text = "%,d%s".format(views, getStringRes(R.string.live_views))
}

/**
 * Only archived and uploaded videos show a play time. Other kinds hide the view and pass null to
 * setSec.
 */
fun TextView.setMoviePlayTime(movie: VideoItem) {
    isVisible = movie is VideoItem.Archive || movie is VideoItem.Uploaded
    setSec(when (movie) {
        is VideoItem.Archive -> movie.playTime
        is VideoItem.Uploaded -> movie.playTime
        else -> null
    })
}

/**
 * Upcoming videos show their schedule in bold accent colour, while all others show calcDiff of the
 * publish time in normal weight and week text colour. All three properties are set on every call.
 */
fun TextView.setMovieTime(movie: VideoItem) {
    text = if (movie is VideoItem.ComingUp) {
        movie.schedule
    } else {
        movie.publishedAt.calcDiff()
    }
    setTextColor(ContextCompat.getColor(context, if (movie is VideoItem.ComingUp) R.color.accent_btn else R.color.week_txt))
    typeface = if (movie is VideoItem.ComingUp) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

/**
 * Shows at most the first 10 reactions. Views that already have a binding are reused before any
 * new view is inflated. For example, with 6 such children and 4 reactions, 4 are filled and 2 are
 * hidden; with 3 children and 5 reactions, 2 new views are added.
 */
fun FlexboxLayout.setReactions(reactions: List<Capture.ReactionStats>) {
    val remaining = reactions.take(10).toMutableList()

    // Reuse the already inflated reaction views first, hiding the ones left over
    children.forEach {
        // Children without this binding type are skipped and left as they are.
        DataBindingUtil.getBinding<LayoutReactionStatsBinding>(it)?.run {
            val hasReaction = remaining.isNotEmpty()
            root.setVisibleGone(hasReaction)
            if (hasReaction) {
                // Taking items from the front keeps the reactions in their original order across
                // reused views.
                menuItem = remaining.removeFirst()
            }
        }
    }

    // When every reaction fits into an existing view, nothing is inflated.
    if (remaining.isEmpty()) {
        return
    }

    // New views are inflated without a parent and then appended, so the children only grow, up to
    // the 10 reaction limit.
    val inflater = LayoutInflater.from(context)
    remaining.forEach { r ->
        LayoutReactionStatsBinding.inflate(inflater).run {
            menuItem = r
            addView(root)
        }
    }
}

/**
 * Exactly one of the two rows is selected after each call.
 */
fun HeaderBaseBinding.setSelectedChannel(isSelected: Boolean) {
    showPerChannel.setSelected(isSelected)
    showAll.setSelected(!isSelected)
}

/**
 * All three period rows and the text are cleared first, so a row or month text from the previous
 * period does not remain. A Monthly period with a date writes the formatted month into text and
 * leaves all three rows unselected; without a date, the monthly row is selected.
 */
fun HeaderBaseBinding.setSelectedPeriod(period: Period) {
    daily.setSelected(false)
    monthly.setSelected(false)
    weekly.setSelected(false)
    text = null
    when (period) {
        is Period.Daily -> {
            daily.setSelected(true)
        }

        is Period.Weekly -> {
            weekly.setSelected(true)
        }

        is Period.Monthly -> {
            period.date?.let { text = it.toFormattedMonth() } ?: run {
                monthly.setSelected(true)
            }
        }
    }
}

/**
 * Passes the value straight to setUserInputEnabled. With false, swiping between pages stops, but
 * programmatic page changes still work.
 */
fun ViewPager2.setUserInputEnabledForBindingAdapter(isEnable: Boolean) {
    setUserInputEnabled(isEnable)
}
