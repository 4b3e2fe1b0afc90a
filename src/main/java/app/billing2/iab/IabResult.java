/*
 * Pairs a billing response code with a message built from describeResponse, so every result
 * carries the described code.
 */
package app.billing2.iab;

/**
 * Outcome of an in-app billing operation: the store's response code (0 is OK; the negative codes
 * are the client's own) and a message describing it.
 */
public class IabResult {

    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // A blank message uses only the description; otherwise both are joined, so code -1009 with
        // "Subscriptions are not available." gives "Subscriptions are not available. (response:
        // -1009:Subscriptions not available)".
        if (message == null || message.trim().length() == 0) {
            this.message = BillingClient.describeResponse(response);
        } else {
            this.message = message + " (response: " + BillingClient.describeResponse(response) + ")";
        }
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
