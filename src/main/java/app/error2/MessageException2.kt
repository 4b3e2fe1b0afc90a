/*
 * Throwable carrying only a message, left open so other errors can extend it.
 */
package app.error2

open class MessageException2 (
    message: String,
) : Throwable(message)
