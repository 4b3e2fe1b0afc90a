/*
 * A plain holder with public mutable fields and no logic. Because it is Serializable, an entry can
 * be put whole into an Intent or Bundle.
 */
package app.debug.apilog.ui;

import java.io.Serializable;

/**
 * One captured API call for the debug API log: when it was sent, the request and the response.
 */
public class ApiLogEntry implements Serializable {
    public String date;
    public String method;
    public String requestHeader;
    public String url;
    public String parameter;
    public int statusCode;
    public String responseBody;
}
