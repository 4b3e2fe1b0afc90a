/*
 * Declares a synchronous Int setter and a synchronous Long read, neither of them suspending.
 */
package app.data.repository

interface LevelCounter {
    fun setLevel(value: Int)

    fun readTimestamp(): Long
}
