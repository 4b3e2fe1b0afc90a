/*
 * Response envelope. getErrorMessage merges the two server field names into one value, so callers
 * need not know which API version answered.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The common envelope of the app's API answers: a status (0 when the call succeeded) and, for a
 * failed call, the error message the server wants shown.
 */
public class ApiResponse extends Item {
    private String status;
    private String errorMessage;
    /**
     * Filled only by parsing and has no setter. It is read only as the fallback for errorMessage.
     */
    private String message;

    public ApiResponse() {
    }

    /**
     * Constructor for responses built in the app rather than parsed.
     */
    public ApiResponse(String status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The v3 API names the field error_message, the v5 API message.
     */
    public String getErrorMessage() {
        // errorMessage takes priority. With "a" and "b" the result is "a"; with null and "b" it is
        // "b"; with both null it is null.
        return errorMessage != null ? errorMessage : message;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
