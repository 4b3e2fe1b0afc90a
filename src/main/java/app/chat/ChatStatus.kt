package app.chat

/**
 * A change of the chat room's state delivered to a chat view.
 */
interface ChatStatus
