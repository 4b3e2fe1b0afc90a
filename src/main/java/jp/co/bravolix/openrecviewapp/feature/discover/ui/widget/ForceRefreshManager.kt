/*
 * Holds one timestamp and compares it with SystemClock.elapsedRealtime(), which keeps counting
 * through deep sleep and ignores wall-clock changes. onStart fires both callbacks, trigger first,
 * only after at least one report and only once the interval has passed. Every alias, invoke
 * included, just records the current time.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.widget

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reloads a screen's data when the screen comes back to the foreground after its data has grown
 * old. Added as an observer of the screen's lifecycle; the owner reports each finished load with
 * reset() (or one of its other names), which restarts the clock. When the data is older than
 * [FORCE_REFRESH_INTERVAL_MS] at the next start, the callbacks run once.
 */
class ForceRefreshManager(
    private val forceRefreshTrigger: () -> Unit = {},
    private val onForceRefresh: () -> Unit = {},
) : DefaultLifecycleObserver {

    /** Time of the last finished load (elapsed realtime), or 0 before the first one. */
    private var refreshedAt = 0L

    override fun onStart(owner: LifecycleOwner) {
        val last = refreshedAt
        // Returns when no load has been reported yet, or when the callbacks already fired since
        // the last report.
        if (last == 0L) return
        // After a report at 1,000,000 ms, a start at 1,200,000 ms waits because 200,000 is below
        // 300,000, and a start at 1,400,000 ms fires.
        if (SystemClock.elapsedRealtime() - last < FORCE_REFRESH_INTERVAL_MS) return
        // Cleared before the callbacks, so a second start during the reload does not fire again.
        refreshedAt = 0L
        forceRefreshTrigger()
        onForceRefresh()
    }

    /**
     * Marks the data as loaded now.
     */
    fun reset() {
        refreshedAt = SystemClock.elapsedRealtime()
    }

    // The same report under the names the screens use.
    fun trigger() = reset()
    fun onRefreshed() = reset()
    fun cooldown() = reset()
    fun clear() = reset()
    fun attempt() = reset()
    fun onRefreshCompleted() = reset()
    fun markRefreshed() = reset()
    fun fetchCompleted() = reset()
    fun consume() = reset()
    fun complete() = reset()
    fun done() = reset()
    fun refresh() = reset()
    operator fun invoke() = reset()

    companion object {
        /** Data older than this is loaded again when the screen starts. */
        const val FORCE_REFRESH_INTERVAL_MS = 5 * 60 * 1000L
    }
}
