package app.capture

import java.util.Date

/**
 * Ranking period; only Monthly carries a date, and that date may be null.
 */
sealed class Period {
    /** Date of a monthly period, null for any other period. */
    fun monthlyDate(): Date? = (this as? Monthly)?.date

    object Daily : Period()

    object Weekly : Period()

    data class Monthly(
        val date: Date? = null,
    ) : Period()
}
