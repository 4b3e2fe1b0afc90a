/*
 * Suspending wrapper that adds one chat message to a SocketMessageQueue when run.
 */
package app.chat.actions

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem

class AddMessageCoroutine(
    private val queue: SocketMessageQueue,
    private val message: ChatMessageItem
) {
    suspend fun run(): Unit = queue.add(message)
}
