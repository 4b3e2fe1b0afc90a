/*
 * Declares synchronous reads and writes of non-null Long values addressed by String keys.
 */
package app.data.repository

interface LongStore {
    fun readLong(key: String): Long

    fun writeLong(key: String, value: Long)
}
