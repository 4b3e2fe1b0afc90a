/*
 * Defines the message-text contract that both system chat variants implement.
 */
package app.chat

interface ChatMessage {
    val message: String
}
