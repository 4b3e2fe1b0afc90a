/*
 * Builds single-choice AlertDialogs for the discover screen's sort order, date preset, period,
 * streamer and visibility filters. Each method picks the row to pre-check from the current value
 * and lists localized labels in a fixed order. It wraps the caller's callback in a click listener
 * that dismisses the dialog and a mapper that turns the clicked row back into a value, so each
 * label order must match the list or mapper that decodes it. Every method returns the created
 * dialog without showing it, and the negative button only closes it.
 */
package app.discover.ui.observers

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.capture.CapturePeriod
import app.capture.DaltaNorCaptureSortType
import app.capture.Period
import app.capture.SortOrder
import app.channel.model.Channel
import app.discover.movies.publicTypeLabelRes
import jp.co.bravolix.openrecviewapp.R

object SortDialogFactory {
    /**
     * Date presets in row order; the date dialog's labels and DateFilterMapper both index into
     * this list, so NO_SELECTED is row 0.
     */
    val dateFilterOptions: List<CapturePeriod.PeriodPreset> = listOf(
        CapturePeriod.PeriodPreset.NO_SELECTED,
        CapturePeriod.PeriodPreset.THIS_MONTH,
        CapturePeriod.PeriodPreset.LAST_MONTH,
        CapturePeriod.PeriodPreset.MORE_THAN_3MONTH_AGO,
        CapturePeriod.PeriodPreset.MORE_THAN_6MONTH_AGO,
        CapturePeriod.PeriodPreset.MORE_THAN_1YEAR_AGO
    )
    /**
     * Visibility types in row order, shared by showPublicTypeFilterDialog and
     * FilterSelectionMapper; Unset is row 0.
     */
    val visibilityOptions: List<DaltaNorCaptureSortType.PublicType> = listOf(
        DaltaNorCaptureSortType.PublicType.Unset,
        DaltaNorCaptureSortType.PublicType.PublicOnly,
        DaltaNorCaptureSortType.PublicType.PrivateOnly
    )

    fun showSortDialog(
        activity: Activity,
        sortOrder: SortOrder,
        listener: (SortOrder) -> Unit
    ): Dialog {
        // Preselected choice index, derived from the current order's position in its enum
        val selection: Int = when (sortOrder.ordinal) {
            // Ordinal 0 checks row 1 and ordinal 1 checks row 0. SortOrderMapper reads row 0 as
            // DESC and row 1 as ASC, so the checked row matches it only when ordinal 0 is ASC. Any
            // other ordinal throws.
            0 -> 1
            1 -> 0
            else -> throw NoWhenBranchMatchedException()
        }
        val choices: List<String> = listOf(
            activity.resources.getString(R.string.order_by_date_desc),
            activity.resources.getString(R.string.order_by_date_asc)
        )
        val selectionListener: (Int) -> Unit = SortOrderMapper(listener)
        return AlertDialog.Builder(activity).apply {
            setTitle(activity.resources.getString(R.string.sort))
            setCancelable(true)
            // Clicking a row dismisses the dialog and reports its SortOrder at once; there is no
            // confirm button.
            setSingleChoiceItems(
                choices.toTypedArray(),
                selection,
                SortClickListener(selectionListener)
            )
            setNegativeButton(R.string.cancel, null)
        }.create()
    }

    fun showDateFilterDialog(
        activity: Activity,
        periodPreset: CapturePeriod.PeriodPreset,
        listener: (CapturePeriod.PeriodPreset) -> Unit
    ): Dialog {
        // indexOf gives -1 for a preset that is not in dateFilterOptions. That becomes null here
        // and -1 again below, which leaves no row checked. LAST_MONTH gives row 2.
        val selection: Int? = dateFilterOptions.indexOf(periodPreset).takeIf { it >= 0 }
        val choices: List<String> = listOf(
            activity.resources.getString(R.string.not_specified),
            activity.resources.getString(R.string.this_month),
            activity.resources.getString(R.string.last_month),
            activity.resources.getString(R.string.more_than_3_months_ago),
            activity.resources.getString(R.string.more_than_6_months_ago),
            activity.resources.getString(R.string.more_than_year_ago)
        )
        val selectionListener: (Int) -> Unit = DateFilterMapper(listener)
        return AlertDialog.Builder(activity).apply {
            setTitle(activity.resources.getString(R.string.add_date))
            setCancelable(true)
            // A click dismisses the dialog, and DateFilterMapper reports the dateFilterOptions
            // entry at that row.
            setSingleChoiceItems(
                choices.toTypedArray(),
                selection ?: -1,
                DateFilterClickListener(selectionListener)
            )
            setNegativeButton(R.string.cancel, null)
        }.create()
    }

    /**
     * Rows are today, this week, this month and a past month; the first three report their period
     * to onChangePreset, the last calls onClickPastPeriod so that a month can be picked. A monthly
     * period with a date checks the past-month row.
     */
    fun createChoicePeriodDialog(
        activity: Activity,
        current: Period,
        onChangePreset: (Period) -> Unit,
        onClickPastPeriod: () -> Unit
    ): Dialog {
        // Monthly without a date checks row 2 and Monthly with a date checks row 3; this when has
        // no else, so it must cover every Period.
        val selection: Int = when (current) {
            Period.Daily -> 0
            Period.Weekly -> 1
            is Period.Monthly -> if (current.date == null) 2 else 3
        }
        // The order must match DiscoverActionMapper, which maps the positions back.
        val choices: List<String> = listOf(
            activity.resources.getString(R.string.today),
            activity.resources.getString(R.string.this_week),
            activity.resources.getString(R.string.this_month),
            activity.resources.getString(R.string.select_past_period)
        )
        return AlertDialog.Builder(activity).apply {
            setTitle(activity.resources.getString(R.string.select_period))
            setCancelable(true)
            // Rows 0 to 2 report Daily, Weekly or a new Monthly() to onChangePreset, and row 3
            // calls onClickPastPeriod; the dialog is dismissed first in every case.
            setSingleChoiceItems(
                choices.toTypedArray(),
                selection,
                ConfirmClickListener(DiscoverActionMapper(onChangePreset, onClickPastPeriod))
            )
            setNegativeButton(R.string.cancel, null)
        }.create()
    }

    /**
     * Row 0 is "not specified" (a null streamer), the streamers follow in their order.
     */
    fun showStreamerFilterDialog(
        activity: Activity,
        streamers: List<Channel>,
        current: Channel?,
        listener: (Channel?) -> Unit
    ): Dialog {
        // A current streamer missing from the list gives -1 + 1, so "not specified" is checked.
        val selection: Int = if (current == null) 0 else streamers.indexOfFirst { it.id == current.id } + 1
        // Rows show nicknames only, while the current streamer is matched by id, so another
        // instance with the same id is still checked.
        val choices: List<String> = listOf(activity.resources.getString(R.string.not_specified)) +
            streamers.map { it.nickname }
        return AlertDialog.Builder(activity).apply {
            setTitle(activity.resources.getString(R.string.streamer))
            setCancelable(true)
            // ItemSelectionMapper subtracts one, so with streamers [A, B] row 2 reports B and row
            // 0 reports null.
            setSingleChoiceItems(
                choices.toTypedArray(),
                selection,
                ItemClickListener(ItemSelectionMapper(streamers, listener))
            )
            setNegativeButton(R.string.cancel, null)
        }.create()
    }

    fun showPublicTypeFilterDialog(
        activity: Activity,
        publicType: DaltaNorCaptureSortType.PublicType,
        listener: (DaltaNorCaptureSortType.PublicType) -> Unit
    ): Dialog {
        // Labels come from publicTypeLabelRes in visibilityOptions order, so row indexes line up
        // with FilterSelectionMapper.
        val choices: List<String> = visibilityOptions.map { activity.resources.getString(publicTypeLabelRes(it)) }
        return AlertDialog.Builder(activity).apply {
            setTitle(activity.resources.getString(R.string.type))
            setCancelable(true)
            // A publicType missing from visibilityOptions gives index -1 and no checked row. A
            // click dismisses the dialog, then reports the type through FilterSelectionMapper.
            setSingleChoiceItems(
                choices.toTypedArray(),
                visibilityOptions.indexOf(publicType),
                CancelClickListener(FilterSelectionMapper(listener))
            )
            setNegativeButton(R.string.cancel, null)
        }.create()
    }

    /**
     * Dismisses the dialog before passing the clicked row index on to the sort mapper.
     */
    class SortClickListener(
        private val listener: (Int) -> Unit
    ) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
            listener.invoke(i)
        }
    }

    class SortOrderMapper(
        private val listener: (SortOrder) -> Unit
    ) : (Int) -> Unit {
        override fun invoke(index: Int) {
            // Index 0 is DESC and 1 is ASC, matching the label order in showSortDialog; any other
            // index gives null, and the listener is not called.
            val sortOrder: SortOrder? = when (index) {
                0 -> SortOrder.DESC
                1 -> SortOrder.ASC
                else -> null
            }
            sortOrder?.let(listener)
        }
    }

    class DateFilterClickListener(
        private val listener: (Int) -> Unit
    ) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
            listener.invoke(i)
        }
    }

    class DateFilterMapper(
        private val listener: (CapturePeriod.PeriodPreset) -> Unit
    ) : (Int) -> Unit {
        override fun invoke(index: Int) {
            // getOrNull turns an index outside dateFilterOptions, such as -1 or 6, into no call
            // rather than an exception.
            val preset: CapturePeriod.PeriodPreset? = dateFilterOptions.getOrNull(index)
            preset?.let(listener)
        }
    }
}
