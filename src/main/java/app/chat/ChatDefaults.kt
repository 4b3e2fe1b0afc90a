/*
 * Declares an empty singleton object named ChatDefaults with no members.
 */
package app.chat

object ChatDefaults
