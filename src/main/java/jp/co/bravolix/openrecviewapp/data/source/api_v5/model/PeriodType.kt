/*
 * name() still gives the uppercase constant, so only toString yields the lowercase API value.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Ranking period; toString gives the API value, e.g. "weekly".
 */
enum class PeriodType(private val value: String) {
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly");

    override fun toString(): String = value
}
