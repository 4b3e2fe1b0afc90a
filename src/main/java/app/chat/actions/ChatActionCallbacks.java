/*
 * Implements the socket message-queue listener and holds only the live socket it was built with.
 */
package app.chat.actions;

public final class ChatActionCallbacks implements SocketMessageQueue.Listener {

    public final SocketController.LiveSocket listener;

    public ChatActionCallbacks(SocketController.LiveSocket listener) {
        this.listener = listener;
    }
}
