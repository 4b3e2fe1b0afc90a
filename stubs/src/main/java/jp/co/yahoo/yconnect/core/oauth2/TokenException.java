// Stands in for the YConnect SDK (Yahoo! JAPAN sign-in, a vendor download, not a Maven artifact): the token endpoint refused the request.
package jp.co.yahoo.yconnect.core.oauth2;

public class TokenException extends Exception {
    private final String error;
    private final String errorDescription;

    public TokenException(String error, String errorDescription) {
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
