/*
 * Builds the single-choice dialogs behind the sort, date, type and category choices. Each dialog
 * checks the row of the current value when that value is in its list. A row tap goes through a
 * listener that dismisses the dialog, maps the row index back to a value and hands it to the
 * caller, while Cancel closes the dialog with no callback. Row labels and option lists match by
 * position, so adding or reordering an option means changing both.
 */
package app.discover.sections

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import app.chat.model.MoviePeriod.PeriodPreset
import app.chat.model.MovieSortOrder
import app.model.category.Category
import e.a.a.a.g.sort.channel.ChannelSortType
import jp.co.bravolix.openrecviewapp.R
import androidx.appcompat.app.AlertDialog

internal object SortDialogFactory {

    /**
     * Row order for the type dialog. SelectionIndexMapper and createTypeDialog both map row
     * indexes through this list.
     */
    val ARCHIVE_OPTIONS = listOf(
        ChannelSortType.NOT_SELECTED,
        ChannelSortType.ARCHIVE,
        ChannelSortType.UPLOAD
    )

    /**
     * This list runs parallel to the six labels in createDateDialog: index i here is label i.
     */
    val DATE_FILTER_OPTIONS = listOf(
        PeriodPreset.NO_SELECTED,
        PeriodPreset.THIS_MONTH,
        PeriodPreset.LAST_MONTH,
        PeriodPreset.MORE_THAN_3MONTH_AGO,
        PeriodPreset.MORE_THAN_6MONTH_AGO,
        PeriodPreset.MORE_THAN_1YEAR_AGO
    )

    fun createSortDialog(activity: Activity, current: MovieSortOrder, listener: (MovieSortOrder) -> Unit): Dialog {
        // As an expression with no else, this when compiles only while it covers every
        // MovieSortOrder, so a new order needs a row here, a label below and a case in
        // SortIndexMapper.
        val selected = when (current) {
            MovieSortOrder.CreatedAtDESC -> 0
            MovieSortOrder.CreatedAtASC -> 1
            MovieSortOrder.TotalViews -> 2
        }
        // Label positions must match the indexes 0, 1 and 2 chosen above and mapped back in
        // SortIndexMapper.
        val options = listOf(
            activity.getString(R.string.order_by_date_desc),
            activity.getString(R.string.order_by_date_asc),
            activity.getString(R.string.order_by_viewers)
        )
        val callback = SortIndexMapper(listener)
        return AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.sort))
            .setCancelable(true)
            .setSingleChoiceItems(options.toTypedArray(), selected, SortChoiceClickListener(callback))
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    fun createDateDialog(activity: Activity, current: PeriodPreset, listener: (PeriodPreset) -> Unit): Dialog {
        // A current preset missing from the list becomes null, and then -1 below, which leaves no
        // row checked.
        val selected = DATE_FILTER_OPTIONS.indexOf(current).takeIf { it >= 0 }
        val options = listOf(
                activity.resources.getString(R.string.not_specified),
                activity.resources.getString(R.string.this_month),
                activity.resources.getString(R.string.last_month),
                activity.resources.getString(R.string.more_than_3_months_ago),
                activity.resources.getString(R.string.more_than_6_months_ago),
                activity.resources.getString(R.string.more_than_year_ago))
        val callback = DateIndexMapper(listener)
        return AlertDialog.Builder(activity)
            .setTitle(activity.resources.getString(R.string.add_date))
            .setCancelable(true)
            .setSingleChoiceItems(options.toTypedArray(), selected ?: -1, DateChoiceClickListener(callback))
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * Rows follow ARCHIVE_OPTIONS: not specified, archives, uploads.
     */
    fun createTypeDialog(activity: Activity, current: ChannelSortType, listener: (ChannelSortType) -> Unit): Dialog {
        val options = listOf(
            activity.getString(R.string.not_specified),
            activity.getString(R.string.past_live),
            activity.getString(R.string.uploaded_movie)
        )
        // indexOf gives -1 for a type outside ARCHIVE_OPTIONS, so no row is checked, and getOrNull
        // drops a tap that has no matching option.
        return AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.type))
            .setCancelable(true)
            .setSingleChoiceItems(options.toTypedArray(), ARCHIVE_OPTIONS.indexOf(current), SortChoiceClickListener { which ->
                ARCHIVE_OPTIONS.getOrNull(which)?.also { listener.invoke(it) }
            })
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * Row 0 is "not specified" (a null category), the categories follow in their order; a current
     * category missing from the list checks row 0.
     */
    fun createCategoryDialog(activity: Activity, categories: List<Category>, current: Category?, listener: (Category?) -> Unit): Dialog {
        val options = listOf(activity.getString(R.string.not_specified)) + categories.map { it.name }
        // Categories match by name, so a different object with the same name still checks its row,
        // and when names repeat the first match wins.
        val selected = if (current == null) 0 else categories.indexOfFirst { it.name == current.name } + 1
        // Row 0 maps to getOrNull(-1), which is null, so choosing not specified reports a null
        // category.
        return AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.category))
            .setCancelable(true)
            .setSingleChoiceItems(options.toTypedArray(), selected, SortChoiceClickListener { which ->
                listener.invoke(categories.getOrNull(which - 1))
            })
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * The sort, type and category dialogs share this listener. The date dialog uses
     * DateChoiceClickListener, which acts the same way.
     */
    private class SortChoiceClickListener(private val callback: (Int) -> Unit) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            callback.invoke(which)
        }

    }

    /**
     * Reverses the index choice in createSortDialog, mapping 0, 1 and 2 back to their orders and
     * dropping any other index without a callback.
     */
    private class SortIndexMapper(private val callback: (MovieSortOrder) -> Unit) : (Int) -> Unit {

        override fun invoke(which: Int) {
            when(which) {
                0 -> MovieSortOrder.CreatedAtDESC
                1 -> MovieSortOrder.CreatedAtASC
                2 -> MovieSortOrder.TotalViews
                else -> null
            }?.also {
                callback.invoke(it)
            }
        }

    }

    /**
     * Any index outside DATE_FILTER_OPTIONS is dropped, so the callback runs only for a listed
     * preset.
     */
    private class DateIndexMapper(private val callback: (PeriodPreset) -> Unit) : (Int) -> Unit {

        override fun invoke(which: Int) {
            DATE_FILTER_OPTIONS.getOrNull(which)?.also {
                callback.invoke(it)
            }
        }

    }

    /**
     * Dismisses the date dialog before passing the chosen row index on to DateIndexMapper.
     */
    private class DateChoiceClickListener(private val callback: (Int) -> Unit) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            callback.invoke(which)
        }

    }

}
