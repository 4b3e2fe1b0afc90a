// Stand-in for the app's web API hosts (REST v3/v4/v5, public v5, auth, viewing log, web pages): a local
// HTTP server that answers each request from JSON that a run supplies and records what the app sent.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers come from, in this order: an answer set with {@link #answer}, then the file
 * {@code <dir>/<path>.<METHOD>.json}, then {@code <dir>/<path>.json}; anything else gets 404 and {@code {}}.
 * The path is the request path without its query.
 */
public final class StandInServer implements AutoCloseable {

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final Map<String, List<String>> headers;

        Request(String method, String path, String query, String body, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final File dir;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    /** Starts on a free port of this machine; {@code dir} may be null when every answer is set in code. */
    public StandInServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, e.g. {@code http://127.0.0.1:40123}, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Answers {@code method path} (any query) with {@code status} and {@code json} from now on; a path
     * given with its query ({@code /a?page=2}) answers that query alone, before the path's own answer.
     */
    public void answer(String method, String path, int status, String json) {
        answers.put(method.toUpperCase() + " " + path, new Answer(status, json));
    }

    public void answer(String method, String path, String json) {
        answer(method, path, 200, json);
    }

    /** Forgets the answers set in code and the requests recorded so far. */
    public void reset() {
        answers.clear();
        requests.clear();
    }

    /** What the app has sent so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        requests.add(new Request(method, path, exchange.getRequestURI().getRawQuery(), body,
                exchange.getRequestHeaders()));
        String query = exchange.getRequestURI().getRawQuery();
        Answer answer = query == null ? null : answers.get(method + " " + path + "?" + query);
        if (answer == null) answer = answers.get(method + " " + path);
        if (answer == null) answer = fromFile(path, method);
        if (answer == null) answer = new Answer(404, "{}");
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer fromFile(String path, String method) throws IOException {
        if (dir == null) return null;
        String base = path.replaceAll("^/+", "").replaceAll("/+$", "");
        for (String name : new String[]{base + "." + method + ".json", base + ".json"}) {
            File file = new File(dir, name);
            if (file.isFile() && file.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                return new Answer(200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
