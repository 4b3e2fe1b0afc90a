/*
 * Contract with a Boolean isActive query and a reset operation.
 */
package app.data.repository

interface ActivityState {
    fun isActive(): Boolean
    fun reset()
}
