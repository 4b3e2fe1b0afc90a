/*
 * Pairs a period with an isChannelUnique flag; defaults to daily and true.
 */
package app.capture

data class SyleVioSortType(
    val period: Period,
    val isChannelUnique: Boolean
) {
    companion object {
        val DEFAULT = SyleVioSortType(
            Period.Daily,
            isChannelUnique = true
        )
    }
}
