/*
 * A calendar date held as three plain integers, with no range checks.
 */
package app.time2

data class YearMonthDay(val year: Int, val month: Int, val day: Int)
