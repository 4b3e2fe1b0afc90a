/*
 * Keeps one chat socket, owned by this object's SocketController, for the movie shown in the
 * pop-up player. setup switches movies and starts the socket, and retryConnect restarts a dropped
 * one. Coroutines launched in this scope run on the main thread until onDestroy cancels them along
 * with the socket.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.pin;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.chat.actions.SocketController;
import app.video.pin.VideoPinSocketListener;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

/**
 * The chat connection of the pop-up player: it opens the movie's chat socket, reconnects after a
 * dropped connection (see VideoPinSocketListener, which retries in this scope) and closes with
 * the service's lifecycle. Its listener hears when the live stream goes off air.
 */
public class VideoPinSocketConnector implements DefaultLifecycleObserver, CoroutineScope {

    public interface Listener {
        default void onOffAir() {
        }
    }

    public final Listener listener;
    public final SocketController controller = new SocketController();
    /**
     * A supervisor job: one failed child coroutine does not cancel the others or the scope.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);
    public Movie movie;
    /** Reconnects made since the last successful connection. */
    public int retryCount;

    public VideoPinSocketConnector(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(job);
    }

    /**
     * Connects the chat of a movie, replacing any earlier connection. A movie with no chat (neither
     * live nor an archived live, as the player gives a chat tab) is left unconnected.
     */
    public void setup(Movie movie) {
        this.movie = movie;
        retryCount = 0;
        // Releasing before the chat check means a movie without chat still drops the previous
        // movie's socket; movie must not be null, since it is read next.
        controller.release();
        if (!movie.isLive() && !movie.isArchiveLive()) return;
        controller.setSocketData(new SocketController.SocketData(movie), new VideoPinSocketListener(this));
        controller.start();
    }

    public void retryConnect() {
        // Restarts only when a movie was set up with socket data and the socket is down; stop runs
        // before start so the old attempt is ended first.
        if (movie != null && controller.hasSocketData() && !controller.isConnected()) {
            controller.stop();
            controller.start();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        controller.release();
        // Cancelling the job ends every coroutine started in this scope, such as pending
        // reconnects.
        job.cancel(null);
    }
}
