/*
 * Null-tolerant cancellation helpers. The single-request form only sets the request's cancelled
 * flag, and the client form delegates to cancelRequests. The private constructor keeps it
 * static-only.
 */
package app.video.request;

import app.api.config.ApiRequest;
import app.api.controller.ApiClient;

/**
 * Helpers for the API requests a screen keeps while they are in flight.
 */
public final class RequestUtil {
    private RequestUtil() {
    }

    /**
     * Marks the request cancelled so that its result is dropped; a null request is ignored.
     */
    public static void cancel(ApiRequest request) {
        if (request != null) {
            request.cancelled = true;
        }
    }

    /**
     * Marks every request the client still has in flight cancelled, so that their results are
     * dropped; a null client is ignored.
     */
    public static void cancel(ApiClient client) {
        if (client != null) {
            client.cancelRequests();
        }
    }
}
