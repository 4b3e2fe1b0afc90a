/*
 * Holds one HTTP call's settings: its URL, a method code, either form params or a raw body, and
 * the listener that receives the result. toString builds the key that RequestRunnable removes from
 * the presenter's pending set once the call ends.
 */
package app.api.config;

import app.callback.ResponseListener;

import java.util.Map;

public class ApiRequest {

    public String url;
    public Map<String, String> params;
    public String body;
    public int method;
    public boolean cancelled;
    public ResponseListener listener;
    /** A request made on the app's own account (such as a device report), not on a user action. */
    public boolean background;

    public ApiRequest(int method, String url, Map<String, String> params, ResponseListener listener) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.body = null;
        this.listener = listener;
    }

    public ApiRequest(int method, String url, String body, ResponseListener listener) {
        this.method = method;
        this.url = url;
        this.params = null;
        this.body = body;
        this.listener = listener;
    }

    public ApiRequest(int method, String url, ResponseListener listener) {
        this.method = method;
        this.url = url;
        this.params = null;
        this.body = null;
        this.listener = listener;
    }

    @Override
    public String toString() {
        // The key joins only url, params, method and body, so requests that differ just in
        // listener, cancelled or background give the same string. Example: url "x", params {k=v},
        // method 1 and body null give "x{k=v}1null", because append writes a null String as
        // "null".
        StringBuilder hash = new StringBuilder();
        hash.append(url);
        if (params != null) {
            hash.append(params.toString());
        }
        hash.append(method);
        hash.append(body);
        return hash.toString();
    }
}
