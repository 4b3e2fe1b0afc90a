package app.video.request;

import app.api.config.ApiRequest;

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
}
