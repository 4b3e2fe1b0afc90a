package app.viewer.main.core.util

import app.base.toDate
import java.util.Date

/**
 * A backend date-time string (e.g. "2021-04-01T12:00:00+0900") as a Date; a string that does not
 * match throws (see [toDate]).
 */
fun backendDate(value: String): Date? = value.toDate()

/** The backend date-time as epoch milliseconds; a missing value counts as 0. */
fun String?.toMillis(): Long = this?.let { backendDate(it)?.time } ?: 0L
