/*
 * Declares one validity check that takes no arguments, so the state being checked must live in the
 * implementation.
 */
package app.feed.game

interface GameValidator {
    fun isValid(): Boolean
}
