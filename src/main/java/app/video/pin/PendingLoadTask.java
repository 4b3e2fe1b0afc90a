/*
 * Starts the chat session of a chat view that is not ready yet, first giving the session socket
 * data built from the view's movie when it has none.
 */
package app.video.pin;

import app.chat.actions.SocketController;

public final class PendingLoadTask implements Runnable
{
    public final VideoPinChatView target;

    @Override // java.lang.Runnable
    public final void run() {
        final VideoPinChatView target = this.target;
        if (!target.ready) {
            // Existing socket data is kept rather than replaced; start is called in both cases.
            if (!target.chatSession.hasSocketData()) {
                final SocketController.SocketData chatSocket = new SocketController.SocketData(target.movie);
                target.chatSession.setSocketData(chatSocket, target);
            }
            target.chatSession.start();
        }
    }

    public PendingLoadTask(final VideoPinChatView target) {
        this.target = target;
    }
}
