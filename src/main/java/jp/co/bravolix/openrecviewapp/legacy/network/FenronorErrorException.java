/*
 * Unchecked error for failed server requests, holding the error type, HTTP status, parsed API body
 * and request url in public mutable fields. Each constructor fills only what its case knows;
 * statusCode stays 0 and apiResponse null when not given. resolveMessage turns the error into user
 * text, and the host checks tell which of the app's three servers the failing url belongs to,
 * compared by host name only.
 */
package jp.co.bravolix.openrecviewapp.legacy.network;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

import app.endpoints.ServiceUrls;
import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;

/**
 * Failure of a request to the app's servers. errorType 1 is an access failure (no connection,
 * timeout, or an HTTP error without a readable body); errorType 2 is an error reported by the API
 * itself, whose body is kept in apiResponse.
 */
public class FenronorErrorException extends RuntimeException {
    public static final int TYPE_ACCESS = 1;
    public static final int TYPE_API = 2;

    public int errorType;
    public int statusCode;
    public ApiResponse apiResponse;
    public String url;

    public FenronorErrorException() {
        super();
    }

    public FenronorErrorException(int errorType, Throwable cause, String url) {
        // The cause's message becomes this exception's message; statusCode stays 0 here.
        super(cause != null ? cause.getMessage() : null, cause);
        this.errorType = errorType;
        this.url = url;
    }

    public FenronorErrorException(int errorType, int statusCode, String message, String url) {
        super(message);
        this.errorType = errorType;
        this.statusCode = statusCode;
        this.url = url;
    }

    public FenronorErrorException(int errorType, int statusCode, ApiResponse apiResponse, String url) {
        // The message comes from the body, so getMessage and toString show the API's text.
        super(apiResponse != null ? apiResponse.getErrorMessage() : null);
        this.errorType = errorType;
        this.statusCode = statusCode;
        this.apiResponse = apiResponse;
        this.url = url;
    }

    public int getErrorType() {
        return errorType;
    }

    public ApiResponse getResponse() {
        return apiResponse;
    }

    /**
     * The message to show the user: the API's own error message when it sent one, the network
     * message when the server could not be reached, otherwise the generic unknown-error message.
     */
    public String resolveMessage() {
        // Same order as ApiError.getDisplayMessage: a non-empty API message, then the network text
        // for an IOException cause, then the generic text.
        if (apiResponse != null && !TextUtils.isEmpty(apiResponse.getErrorMessage())) {
            return apiResponse.getErrorMessage();
        }
        if (getCause() instanceof IOException) {
            return AppContext.context.getString(R.string.message_error_network);
        }
        return AppContext.context.getString(R.string.message_error_unknown);
    }

    /**
     * Alias of resolveMessage, so unlike getMessage it never returns null.
     */
    public String getErrorMessage() {
        return resolveMessage();
    }

    public boolean isSameHostAsBaseUrl() {
        return isSameHost(ServiceUrls.baseUrl);
    }

    public boolean isSameHostAsApiUrl() {
        return isSameHost(ServiceUrls.apiBaseUrl);
    }

    public boolean isSameHostAsWebUrl() {
        return isSameHost(ServiceUrls.webUrl);
    }

    private boolean isSameHost(String otherUrl) {
        // An empty url on either side means no match.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(otherUrl)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Only hosts are compared, case-insensitively, so scheme, port and path are ignored; a url
        // without a host never matches.
        return host != null && host.equalsIgnoreCase(Uri.parse(otherUrl).getHost());
    }

    @Override
    public String toString() {
        return "FenronorErrorException{errorType=" + errorType + ", statusCode=" + statusCode
                + ", url=" + url + ", message=" + getMessage() + "}";
    }
}
