/*
 * Models a date filter as a preset plus start and end Dates that may be null. Each preset builds
 * its concrete period through createPeriod, reading the clock at call time, so results shift with
 * the current date; NO_SELECTED returns the shared DEFAULT instance.
 */
package app.chat.model

import app.support.util.CalendarUtils
import java.util.Calendar
import java.util.Date

data class MoviePeriod(
    val preset: PeriodPreset,
    val start: Date?,
    val end: Date?,
) {
    // 期間プリセット
    enum class PeriodPreset {
        NO_SELECTED,
        THIS_MONTH,
        LAST_MONTH,
        MORE_THAN_3MONTH_AGO,
        MORE_THAN_6MONTH_AGO,
        MORE_THAN_1YEAR_AGO,
        CUSTOM,
        ;

        /**
         * Runs from midnight on the first of the current month, in the default time zone, up to
         * the moment of the call; clear() zeroes the milliseconds before set.
         */
        private val thisMonth: MoviePeriod
            get() {
                val today = Calendar.getInstance()
                today.timeInMillis = System.currentTimeMillis()
                val year = today.get(Calendar.YEAR)
                val month = today.get(Calendar.MONTH)
                val firstDayOfMonth = Calendar.getInstance()
                firstDayOfMonth.clear()
                firstDayOfMonth.set(year, month, 1, 0, 0, 0)
                return MoviePeriod(
                    preset = THIS_MONTH,
                    start = firstDayOfMonth.time,
                    end = today.time,
                )
            }

        /**
         * Both calendars start from the current year and month via CalendarUtils and step back one
         * month, so in January they land in the previous year's December; the end is then pushed
         * to that month's last day at its maximum hour, minute and second.
         */
        private val lastMonth: MoviePeriod
            get() {
                val today = CalendarUtils.currentCalendar()
                val firstDayOfLastMonth = CalendarUtils
                    .createCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH))
                    .apply { add(Calendar.MONTH, -1) }
                val lastDayOfLastMonth = CalendarUtils
                    .createCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH))
                    .apply {
                        add(Calendar.MONTH, -1)
                        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                        set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                        set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
                    }
                return MoviePeriod(
                    preset = LAST_MONTH,
                    start = firstDayOfLastMonth.time,
                    end = lastDayOfLastMonth.time,
                )
            }

        /**
         * Leaves start null and sets end to now minus monthAgo months; Calendar.add clamps the
         * day, so with 3 on May 31 the end falls on the last day of February.
         */
        private fun getMoreThanXMonthAgo(monthAgo: Int): MoviePeriod {
            val today = Calendar.getInstance()
            today.timeInMillis = System.currentTimeMillis()
            today.add(Calendar.MONTH, -monthAgo)
            return MoviePeriod(
                preset = this,
                start = null,
                end = today.time,
            )
        }

        // 期間とプリセット生成
        fun createPeriod(): MoviePeriod {
            return when (this) {
                NO_SELECTED -> DEFAULT
                THIS_MONTH -> thisMonth
                LAST_MONTH -> lastMonth
                MORE_THAN_3MONTH_AGO -> getMoreThanXMonthAgo(3)
                MORE_THAN_6MONTH_AGO -> getMoreThanXMonthAgo(6)
                MORE_THAN_1YEAR_AGO -> getMoreThanXMonthAgo(12)
                CUSTOM -> return MoviePeriod(
                    preset = this,
                    start = null,
                    end = null,
                )
            }
        }
    }

    companion object {
        // プリセット: 未選択
        val DEFAULT = MoviePeriod(PeriodPreset.NO_SELECTED, null, null)

        // 2015-02-01
        val START_DATE_2015 = Calendar.getInstance().apply {
            // Clearing first zeroes the milliseconds, so the value is exactly local midnight; it
            // is computed once, when the companion initialises.
            clear()
            set(2015, Calendar.FEBRUARY, 1, 0, 0, 0)
        }.time
    }
}
