/*
 * Builds Calendar objects either at exact given date fields or at the current moment.
 */
package app.support.util

import java.util.Calendar

object CalendarUtils {
    fun createCalendar(
        year: Int,
        month: Int = Calendar.JANUARY,
        day: Int = 1,
        hour: Int = 0,
        minute: Int = 0,
        second: Int = 0
    ): Calendar {
        return Calendar.getInstance().apply {
            // clear() zeroes every field, milliseconds included, so no leftover current time stays
            // in the result.
            clear()
            set(year, month, day, hour, minute, second)
        }
    }

    fun currentCalendar(): Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
    }

    fun now(): Calendar = currentCalendar()

    fun calendarOf(year: Int, month: Int): Calendar = createCalendar(year, month)
}
