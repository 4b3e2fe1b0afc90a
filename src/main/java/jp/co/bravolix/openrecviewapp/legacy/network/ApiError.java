/*
 * Carries an HTTP status, an optional parsed error body and a cause to the legacy API callbacks;
 * ApiClient builds it with status 0 for connection and request-building failures. Both message
 * accessors prefer the server's text.
 */
package jp.co.bravolix.openrecviewapp.legacy.network;

import android.text.TextUtils;

import java.io.IOException;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;

/**
 * Error handed to the legacy API callbacks: the HTTP status (0 when no answer came back), the
 * parsed error body when the server sent one, and the cause of a failed connection.
 */
public class ApiError extends Exception {
    public final int statusCode;
    public final ApiResponse response;

    public ApiError(int statusCode, ApiResponse response, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
        this.response = response;
    }

    /**
     * The error message sent by the server, or null when there was none.
     */
    public String getErrorMessage() {
        return response != null ? response.getErrorMessage() : null;
    }

    /**
     * The text to show: the server's message, else the network or generic error message.
     */
    public String getDisplayMessage() {
        // An empty server message counts as none and falls through; an IOException cause picks the
        // network text, and anything else the generic text.
        String message = getErrorMessage();
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        if (getCause() instanceof IOException) {
            return AppContext.context.getString(R.string.message_error_network);
        }
        return AppContext.context.getString(R.string.message_error_unknown);
    }

    @Override
    public String getMessage() {
        // Overridden so logs and getLocalizedMessage show the server's text when it sent one.
        String message = getErrorMessage();
        return !TextUtils.isEmpty(message) ? message : super.getMessage();
    }
}
