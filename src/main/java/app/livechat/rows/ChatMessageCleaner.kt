/*
 * Trims the chat list once it holds 1000 rows or more, dropping the oldest rows above the last
 * visible one while keeping a margin of rows above it. It also keeps a shared timestamp whose
 * nonzero value marks a pending cleanup.
 */
package app.livechat.rows

import androidx.recyclerview.widget.LinearLayoutManager
import app.account.DebugLog
import app.legacy.navigation.BaseRecyclerFragment
import app.list.rows.RowAdapter

object ChatMessageCleaner {
    private const val TAG = "ChatMessageUtil"

    private const val MESSAGE_DISPLAY_LIMIT = 1000
    private const val DISPLAYED_COUNT_AFTER_CLEAN = 50

    /**
     * Zero means no cleanup is scheduled, and any other value means one is.
     */
    @JvmField
    var cleanupTimestamp = 0L

    @JvmStatic
    fun isCleanupScheduled() = (cleanupTimestamp != 0L)

    @JvmStatic
    fun cleanChatMessages(adapter: RowAdapter?, fragment: BaseRecyclerFragment?): Boolean {
        if (adapter == null || adapter.getItemCount() < MESSAGE_DISPLAY_LIMIT) return false

        val size = adapter.getItemCount()
        // With no fragment the last row counts as the last visible one. A null recycler view gives
        // 0, which makes deleteCount negative, so nothing is removed.
        val lastPosition = if (fragment != null) {
            fragment.recyclerView?.let { (it.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() } ?: 0
        } else {
            size - 1
        }

        val firstPosition = 0

        // Keeps the items from the last visible one onward plus a margin above it
        val remainingCount = (size - lastPosition + 1 + DISPLAYED_COUNT_AFTER_CLEAN)
        val deleteCount = (size - remainingCount)

        DebugLog.verbose(TAG, "cleaningChatMessage lastPosition:$lastPosition, size:$size deleteCount:$deleteCount")

        if (deleteCount > 0) {
            DebugLog.verbose(TAG, "cleaningChatMessage delete: deleteCount:$deleteCount")
            val itemList = adapter.items

            val lastDeleteIndex = firstPosition + deleteCount - 1
            if (itemList.size > lastDeleteIndex) {
                // Rows are removed from the highest index down so that the lower indices stay
                // valid.
                for (i in lastDeleteIndex.downTo(firstPosition)) {
                    itemList.removeAt(i)
                }
            }

            // The adapter is told that the range starting at 0 is gone, after the list itself has
            // changed.
            adapter.notifyItemRangeRemoved(firstPosition, deleteCount)

            return true
        }

        return false
    }
}
