/*
 * Pairs a sort direction with a capture period; the default sorts descending.
 */
package app.capture

data class GameCaptureSortType(
    val direction: SortOrder,
    val period: CapturePeriod
) {
    companion object {
        val DEFAULT = GameCaptureSortType(
            SortOrder.DESC,
            CapturePeriod.DEFAULT
        )
    }
}
