package app.time

import java.util.Date

/**
 * Holds one shared Date at time zero; being mutable, changing it affects every user.
 */
object EpochTime {
    /**
     * An alias for date with time=0.
     */
    @JvmField
    val EPOCH: Date = Date(0)
}
