/*
 * Holds a points balance split into charge and free parts, plus their sum.
 */
package app.points.ledger

data class PointBalance(
        val chargePoints: Long,
        val freePoints: Long
) {
    @JvmField
    val totalPoints: Long = chargePoints + freePoints
}
