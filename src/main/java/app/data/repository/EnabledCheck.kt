/*
 * Declares one synchronous, non-suspending query that returns a Boolean.
 */
package app.data.repository

interface EnabledCheck {
    fun isEnabled(): Boolean
}
