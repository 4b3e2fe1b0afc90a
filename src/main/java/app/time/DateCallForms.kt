/*
 * Top-level functions that take the receiver of each app.base date extension as their first
 * argument and pass it straight through.
 */
package app.time

import app.base.isSameDay
import app.base.toCalendar
import app.base.toDate
import app.base.toFormattedHmm
import java.util.Calendar
import java.util.Date

// Call forms of the app.base date extensions, as the mappers of this package call them
fun toDate(text: String): Date? = text.toDate()

fun toCalendar(date: Date): Calendar = date.toCalendar()

/**
 * The first argument becomes the receiver, so the comparison is made from first to second.
 */
fun isSameDay(first: Calendar, second: Calendar): Boolean = first.isSameDay(second)

fun toFormattedHmm(date: Date): String = date.toFormattedHmm()
