// Stands in for Firebase Performance Monitoring's FirebasePerfUrlConnection (firebase-perf, not served): no traces are recorded.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    /**
     * Returns the connection itself, not an instrumented wrapper as the library's version does.
     */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
