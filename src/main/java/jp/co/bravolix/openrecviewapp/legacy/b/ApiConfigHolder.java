/*
 * Copies the API base url from ServiceUrls once, at class initialization; later changes to either
 * field do not carry over.
 */
package jp.co.bravolix.openrecviewapp.legacy.b;

import app.endpoints.ServiceUrls;

/**
 * Base url of the app's API host, as the yell keyboard builds its request urls.
 */
public final class ApiConfigHolder {
    public static String apiBaseUrl = ServiceUrls.apiBaseUrl;

    private ApiConfigHolder() {
    }
}
