/*
 * Declares a contract for setting an integer level and asking whether a given byte count may be
 * consumed.
 */
package app.domain.callback

interface Throttle {
    fun setLevel(level: Int)
    fun tryAcquire(bytesToConsume: Long): Boolean
}
