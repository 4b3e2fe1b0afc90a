/*
 * Adapts a LiveSocket to the MovieConnection playback callback; LiveSocket passes this object to
 * client.connect.
 */
package app.chat.actions;

import app.bridge.MovieConnection;

/**
 * Handle socket response
 */
public class LiveSocketCallback implements MovieConnection.MoviePlaybackCallback {
  public final SocketController.LiveSocket liveSocket;

  public LiveSocketCallback(SocketController.LiveSocket liveSocket) {
    this.liveSocket = liveSocket;
  }

}
