/*
 * Date range for filtering captures, made of a preset plus optional bounds; null bounds fall back
 * to the current time or to a fixed start day.
 */
package app.capture

import java.util.Calendar
import java.util.Date

data class CapturePeriod(

    val preset: PeriodPreset,
    val start: Date?,
    val end: Date?,

    ) {

    enum class PeriodPreset {
        NO_SELECTED,
        THIS_MONTH,
        LAST_MONTH,
        MORE_THAN_3MONTH_AGO,
        MORE_THAN_6MONTH_AGO,
        MORE_THAN_1YEAR_AGO,
        CUSTOM
    }

    /**
     * Computed on each read, so a null end gives a fresh current time on every call.
     */
    val endOrNow: Date
        get() = end ?: Date()

    val startOrDefault: Date
        get() = start ?: START_DAY

    companion object {

        val DEFAULT = CapturePeriod(
            preset = PeriodPreset.NO_SELECTED,
            start = null,
            end = null
        )

        val START_DAY: Date = run {
            val calendar = Calendar.getInstance()
            // Clearing first zeroes milliseconds and every unset field, so the result depends only
            // on the values below and the default time zone.
            calendar.clear()

            // Calendar months are zero-based, so 3 is April
            calendar.set(2019, 3, 1, 0, 0, 0)

            calendar.time
        }

    }

}
