// Stands in for the YConnect SDK (Yahoo! JAPAN sign-in, a vendor download, not a Maven artifact): the ID token did not verify.
package jp.co.yahoo.yconnect.core.oidc;

public class CheckIdException extends Exception {
    private final String error;
    private final String errorDescription;

    public CheckIdException(String error, String errorDescription) {
        super(error + ": " + errorDescription);
        this.error = error;
        this.errorDescription = errorDescription;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
