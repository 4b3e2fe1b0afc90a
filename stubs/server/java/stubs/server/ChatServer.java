// Stand-in for the live-chat host (socket.io): a local socket.io server on the real netty-socketio that
// puts each client in its movie's room, relays what a client sends to that room, and lets a run push
// messages to a room.
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatServer implements AutoCloseable {

    private final SocketIOServer server;
    private final int port;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final List<String> connections = Collections.synchronizedList(new ArrayList<>());

    public ChatServer() throws IOException {
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            String movieId = client.getHandshakeData().getSingleUrlParam("movieId");
            connections.add(client.getHandshakeData().getUrl());
            if (movieId != null) client.joinRoom(movieId);
        });
        server.addEventListener("message", Object.class, (client, data, ack) -> {
            received.add(String.valueOf(data));
            for (String room : client.getAllRooms()) {
                if (!room.isEmpty()) server.getRoomOperations(room).sendEvent("message", data);
            }
        });
        server.start();
    }

    /** The base URL, e.g. {@code http://127.0.0.1:40124/}. */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Sends {@code message} as a "message" event to every client watching {@code movieId}. */
    public void push(String movieId, Object message) {
        server.getRoomOperations(movieId).sendEvent("message", message);
    }

    /** The handshake URL of each client that connected, oldest first. */
    public List<String> connections() {
        synchronized (connections) {
            return new ArrayList<>(connections);
        }
    }

    /** What clients have sent, oldest first. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public int clientCount() {
        return server.getAllClients().size();
    }

    @Override
    public void close() {
        server.stop();
    }
}
