package app.chat

/**
 * An event of the chat room delivered to a chat view besides the regular messages.
 */
interface ChatEvent
