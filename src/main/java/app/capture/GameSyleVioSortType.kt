/*
 * Pairs a period with an isChannelUnique flag; the default is weekly and false.
 */
package app.capture

data class GameSyleVioSortType(
    val period: Period,
    val isChannelUnique: Boolean
) {
    companion object {
        val DEFAULT = GameSyleVioSortType(
            Period.Weekly,
            isChannelUnique = false
        )
    }
}
