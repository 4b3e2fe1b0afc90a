/*
 * Contract with a single non-suspending flush operation.
 */
package app.data.repository

interface FlushTarget {
    fun flush()
}
