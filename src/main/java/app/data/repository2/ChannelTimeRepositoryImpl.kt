/*
 * Keeps a Long time per channel id in AppPreferences. A read returns 0 for an unknown channel.
 * Each write reloads the whole map, sets one entry, trims the map to the newest entries by time
 * and saves it back.
 */
package app.data.repository2

import app.data.repository.LongStore
import app.data.source.preference.AppPreferences

class ChannelTimeRepositoryImpl constructor(
    private val sharedPreference: AppPreferences,
) : LongStore {
    override fun readLong(channelId: String): Long {
        val lastSeenTimes = sharedPreference.getLastSeenTimes()
        return lastSeenTimes.getOrElse(channelId, { 0L })
    }

    override fun writeLong(channelId: String, time: Long) {
        val stampUsageCounts = sharedPreference.getLastSeenTimes().toMutableMap()
        stampUsageCounts[channelId] = time
        // Entries are ordered by time ascending and only the last 100 are kept, so the stored map
        // never exceeds 100 entries.
        val modifiedSeenTimes =
            stampUsageCounts.toList().sortedWith(ChannelTimeComparator()).takeLast(100).toMap()

        sharedPreference.setLastSeenTimes(modifiedSeenTimes)
    }

    // 時間の昇順でソート
    private class ChannelTimeComparator : Comparator<Pair<String, Long>> {
        /**
         * sortedWith is stable, so equal times keep their map order. Among equal times, the
         * later-listed entries survive the takeLast trim.
         */
        override fun compare(o1: Pair<String, Long>, o2: Pair<String, Long>): Int {
            return compareValues(o1.second, o2.second)
        }
    }
}
