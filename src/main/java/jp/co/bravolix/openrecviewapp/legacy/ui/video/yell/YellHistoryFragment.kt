/*
 * Shows point history entries that are loaded page by page from PlanSource, with every row view
 * built in code instead of from a layout file. Loaded entries collect in histories, which belongs
 * to the fragment and not to its view, so a recreated view redraws them without a new request.
 * showRows turns histories into adapter rows each time they change. Binding the last row calls
 * loadNext, which appends the next page and advances nextPage until a page comes back empty. Only
 * one load runs at a time, and reload cancels it and starts again from page 1.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.yell

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.formatNumber
import app.base.toFormattedFull
import app.data.repository.PlanSource
import app.legacy.navigation.BaseRecyclerFragment
import app.list.rows.BaseRowHolder
import app.list.rows.RowItem
import app.points.ledger.PointHistory
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The user's point history (charges, grants, yells sent, tickets, expirations), newest first,
 * a page at a time: the next page is asked for when the last row is shown.
 */
class YellHistoryFragment : BaseRecyclerFragment() {

    /**
     * The row classes pass these types to RowItem, and createViewHolder treats every type other
     * than VIEW_TYPE_HISTORY as a message row.
     */
    companion object {
        const val VIEW_TYPE_HISTORY = 0
        const val VIEW_TYPE_MESSAGE = 1

        @JvmStatic
        fun newInstance(): YellHistoryFragment = YellHistoryFragment()
    }

    /** One history entry. */
    class HistoryRow(val history: PointHistory) : RowItem(VIEW_TYPE_HISTORY)

    /** A line of text in place of the list (empty list, error). */
    class MessageRow(val message: String) : RowItem(VIEW_TYPE_MESSAGE)

    /**
     * The item view is a LinearLayout made in code that holds three lines: the amounts, the
     * optional detail and the date.
     */
    class HistoryHolder(parent: ViewGroup) : BaseRowHolder(LinearLayout(parent.context)) {
        val pointText = TextView(parent.context)
        val detailText = TextView(parent.context)
        val dateText = TextView(parent.context)

        init {
            val layout = itemView as LinearLayout
            // 16dp is converted to pixels, so at density 2.0 the row gets 32px at the sides and
            // 16px above and below.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(padding, padding / 2, padding, padding / 2)
            // MATCH_PARENT width makes the row span the whole list instead of wrapping its text.
            layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            pointText.setTypeface(pointText.typeface, Typeface.BOLD)
            pointText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            detailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            layout.addView(pointText)
            layout.addView(detailText)
            layout.addView(dateText)
        }
    }

    class MessageHolder(parent: ViewGroup) : BaseRowHolder(TextView(parent.context)) {
        init {
            // 24dp on every side, for example 72px at density 3.0.
            val padding = (24 * parent.resources.displayMetrics.density).toInt()
            itemView.setPadding(padding, padding, padding, padding)
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private val source: PlanSource by inject()
    /**
     * Kept across view recreation and cleared only by reload, so onViewCreated can redraw it
     * without loading.
     */
    private val histories = ArrayList<PointHistory>()
    /** The page to load next; null once a page came back empty. */
    private var nextPage: Int? = 1
    /**
     * The load that is running, if any. loadNext checks it so that only one page request is in
     * flight.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty list means nothing has been loaded yet, so the first page is fetched. Otherwise
        // the cached entries are redrawn as they are.
        if (histories.isEmpty()) {
            reload()
        } else {
            showRows()
        }
    }

    /** Loads the history again from its first page. */
    fun reload() {
        // Cancelling first makes the old job inactive, so the isActive guard in loadNext lets the
        // new load start. The old job's CancellationException is rethrown rather than shown as an
        // error.
        loadJob?.cancel()
        histories.clear()
        nextPage = 1
        loadNext()
    }

    private fun loadNext() {
        // A null page means paging has ended. A load that is still active makes repeated calls
        // from binding the last row do nothing, so the same page is not asked for twice.
        val page = nextPage ?: return
        if (loadJob?.isActive == true) return
        // The job runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null result counts as empty and null entries are dropped. A page that holds
                // only nulls therefore also ends paging.
                val loaded = source.loadPagedList(page).orEmpty().filterNotNull()
                histories.addAll(loaded)
                // For example, page 2 with 20 entries sets nextPage to 3, and an empty page 3 sets
                // it to null, after which loadNext returns at once.
                nextPage = if (loaded.isEmpty()) null else page + 1
                finishLoading()
                showRows()
            } catch (e: Exception) {
                // Cancellation is passed on so that a cancelled load never shows an error message.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // The failed page is kept, so the next loadNext asks for the same page again.
                nextPage = page
                showErrorMessage(e.message ?: getString(R.string.message_error_unknown))
            }
        }
    }

    private fun showRows() {
        // Without an adapter nothing happens. Otherwise the rows are rebuilt completely from
        // histories, so each call reflects every page loaded so far.
        val rows = adapter?.items ?: return
        rows.clear()
        if (histories.isEmpty()) {
            // An empty history shows a single message row. Binding it still calls loadNext, which
            // returns at once once nextPage is null.
            rows.add(MessageRow(getString(R.string.message_empty_point_history)))
        } else {
            histories.forEach { rows.add(HistoryRow(it)) }
        }
        notifyAdapterChanged()
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseRowHolder =
        if (viewType == VIEW_TYPE_HISTORY) HistoryHolder(parent) else MessageHolder(parent)

    override fun bindViewHolder(holder: BaseRowHolder, position: Int) {
        // The row's class decides how it is bound. The holder cast holds because createViewHolder
        // picks the holder from the same view type the row carries.
        when (val row = adapter.items[position]) {
            is HistoryRow -> bindHistory(holder as HistoryHolder, row.history)
            is MessageRow -> (holder.itemView as TextView).text = row.message
        }
        // The last row asks for the next page.
        if (position == adapter.items.size - 1) {
            // Reaching the end of the list pulls in more entries, because the new page is appended
            // to histories and showRows redraws all of them.
            loadNext()
        }
    }

    private fun bindHistory(holder: HistoryHolder, history: PointHistory) {
        val earning = history is PointHistory.Earning
        holder.pointText.text = pointText(history)
        // Earnings are coloured with R.color.press and every spending with R.color.font_first.
        holder.pointText.setTextColor(ContextCompat.getColor(holder.itemView.context, if (earning) R.color.press else R.color.font_first))
        // For example, a SendYell of 10 yells to a channel nicknamed X gives the formatted 10, the
        // yell label and " (X)". A null channel shows the retired_user text in place of the
        // nickname.
        val detail = detailText(history)
        holder.detailText.text = detail
        // GONE removes the detail line entirely, so rows without a detail leave no blank gap.
        holder.detailText.visibility = if (detail == null) android.view.View.GONE else android.view.View.VISIBLE
        holder.dateText.text = history.createdAt.toFormattedFull()
    }

    /** The amounts (paid, free; zero parts left out) and what kind of entry it is. */
    private fun pointText(history: PointHistory): String {
        // For example, chargePoints 100 and freePoints 0 give one part, the formatted 100 followed
        // by the paying_points label in parentheses. Both amounts above zero are joined with " +
        // ".
        val parts = ArrayList<String>()
        if (history.chargePoints > 0) parts.add("${history.chargePoints.formatNumber()}(${getString(R.string.paying_points)})")
        if (history.freePoints > 0) parts.add("${history.freePoints.formatNumber()}(${getString(R.string.free_points)})")
        // The when has no else branch, so every PointHistory subtype must be listed here and a new
        // subtype stops this from compiling until it is added.
        val kind = when (history) {
            is PointHistory.Earning.Charge -> getString(R.string.point_charge)
            is PointHistory.Earning.OperationGrant -> getString(R.string.operation_grant)
            is PointHistory.Earning.CreatorsProgramEarning -> getString(R.string.point_earned_creators_program)
            is PointHistory.Earning.Bonus, is PointHistory.Earning.OtherEarning -> null
            is PointHistory.Spending.SendYell, is PointHistory.Spending.PpvTicket,
            is PointHistory.Spending.OtherSpending -> getString(R.string.consume_point)
            is PointHistory.Spending.ExpirationDate -> getString(R.string.point_expiration_date)
            is PointHistory.Spending.CreatorsProgramSpending -> getString(R.string.point_used_creators_program)
        }
        // trim drops the stray space, so a Bonus with 50 free points gives just the free part, and
        // an entry with no amounts gives just its kind or an empty string.
        return (parts.joinToString(" + ") + " " + (kind ?: "")).trim()
    }

    /** For a yell, the yell and the channel it went to; for a ticket, the purchase. */
    private fun detailText(history: PointHistory): String? = when (history) {
        is PointHistory.Spending.SendYell ->
            history.yellProduct.yells.formatNumber() + getString(R.string.yell) +
                " (" + (history.toChannel?.nickname ?: getString(R.string.retired_user)) + ")"
        is PointHistory.Spending.PpvTicket -> getString(R.string.ticket_purchase)
        else -> null
    }
}
