/*
 * Sends the HTTP request described by an ApiRequest and returns the response body as a string,
 * turning every failure into a FenronorErrorException. execute first encodes the params as a form
 * query, or uses the raw body instead. It then fetches the current user by blocking on a coroutine
 * and builds a header map, adding a SHA-1 token when a user exists. Method code 1 goes to sendGet
 * and every other code goes to sendPost. Both senders use the same connection timeouts, read the
 * body only on 200, and log the exchange in a finally block. A 401 from the API host clears
 * PlaybackController state before the error is rethrown.
 */
package app.api.config;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import app.api.controller.GetRecxUserCoroutine;
import app.api.controller.RecxUserController;
import app.account.DebugLog;
import app.account.DisplayUtil;
import app.nav.AppInfo;
import app.data.repository.PlaybackController;
import app.data.source.preference.AppPreferences;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;
import jp.co.bravolix.openrecviewapp.legacy.network.model.RecxUserItem;

public class FenronorHttpClient {

    /**
     * versionName and userAgent call getValue during class initialization, so Koin must be able to
     * supply AppInfo before this class is first touched.
     */
    public static final Lazy<AppInfo> appInfo = org.koin.java.KoinJavaComponent.inject(AppInfo.class);
    public static final String versionName = appInfo.getValue().getVersionName();
    public static final String userAgent = appInfo.getValue().getUserAgent();

    /**
     * When params is non-null, requestData.body is ignored; when params is null, the body string
     * is sent as given, and it may itself be null.
     */
    public static String execute(ApiRequest requestData) throws FenronorErrorException {
        String param = null;
        if (requestData.params != null) {
            try {
                param = buildQuery(requestData.params);
            } catch (UnsupportedEncodingException e) {
                // Kind 1 errors wrap a cause plus the URL; here the cause is a failed UTF-8
                // encoding.
                throw new FenronorErrorException(1, e, requestData.url);
            }
        } else {
            param = requestData.body;
        }

        RecxUserController repository = RecxUserController.INSTANCE;
        RecxUserItem user;
        try {
            // runBlocking holds the calling thread until the user lookup finishes. An
            // InterruptedException is rethrown unchecked rather than as a FenronorErrorException.
            user = (RecxUserItem) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new GetRecxUserCoroutine(null));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        Map<String, String> headers = new HashMap<>();

        // This form-encoded default applies to every method; sendPost replaces it only for the
        // JSON method codes 3 and 5.
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        headers.put("User-Agent", userAgent);

        // With no user, only Content-Type and User-Agent are sent and no auth headers are added.
        if (user != null) {
            String terminalId = user.getTerminalId();
            String userToken = user.getUserToken();
            Map auth = new HashMap();
            auth.put("Uuid", terminalId);
            String random = CoroutineUtils.randomString(20);
            // The 20-character random string is sent as the Random header. The server is therefore
            // given both the salt and the token derived from it.
            String token_str = random + userToken;
            String token = "";
            try {
                MessageDigest databytes = MessageDigest.getInstance("SHA-1");
                byte[] digest = databytes.digest(token_str.getBytes());
                StringBuilder sbToken = new StringBuilder();
                for (byte b : digest) {
                    // Formatting a byte with %02x prints its unsigned two-digit hex, so a byte of
                    // -1 becomes "ff". A 20-byte SHA-1 digest therefore yields a 40-character
                    // lowercase token.
                    sbToken.append(String.format("%02x", b));
                }
                token = sbToken.toString();
            } catch (NoSuchAlgorithmException ex) {
                throw new RuntimeException(ex);
            }
            String device = DisplayUtil.isTablet() ?"AndroidTablet" : "AndroidPhone";
            auth.put("Token", token);
            auth.put("Random", random);
            auth.put("App-Ver", versionName);
            auth.put("Device", device);
            auth.put("x-fenronor-agent", "APP");
            // Locale.toString uses underscores, so a Japanese device sends a value such as
            // "ja_JP".
            auth.put("x-lang", AppContext.context.getResources().getConfiguration().locale.toString());
            String locale = ((AppPreferences) org.koin.java.KoinJavaComponent.get(AppPreferences.class, null, null)).getLocale();
            // The stored locale preference is sent as the access-token header only when it is
            // non-null and non-empty.
            if (!TextUtils.isEmpty(locale)) {
                auth.put("access-token", locale);
            }
            // The auth keys differ from the two defaults, so putAll adds entries without replacing
            // Content-Type or User-Agent.
            headers.putAll(auth);
        }
        try {
            // method code 1 is GET, every other code is sent by sendPost
            if(requestData.method == 1){
                return sendGet(headers, requestData, param);
            }else {
                return sendPost(headers, requestData, param);
            }
        } catch (Exception e) {
            // a 401 from the API host is reported to the session controller before rethrowing
            String url = requestData.url;
            // The host check is a plain string prefix test against ServiceUrls.apiBaseUrl.
            boolean isApiUrl = url != null && url.startsWith(ServiceUrls.apiBaseUrl);
            boolean isUnauthorized = e instanceof FenronorErrorException
                    && ((FenronorErrorException) e).statusCode == 401;
            if (isApiUrl && isUnauthorized) {
                ((PlaybackController) org.koin.java.KoinJavaComponent.get(PlaybackController.class, null, null)).clearState();
            }
            // Rethrowing the original exception keeps its kind and status for the caller after the
            // state reset.
            throw e;
        }

    }



    public static String sendGet(Map<String, String> header, ApiRequest requestData ,String param) {

        HttpURLConnection conn = null;
        InputStream in = null;
        int responseCode = 0;
        URL requestUrl = null;
        String responseStr = null;
        String errorResponseStr = null;
        try {

            String urlStr = requestData.url;

            if (TextUtils.isEmpty(param)) {
                requestUrl = new URL(urlStr);
            } else {
                if (urlStr.indexOf("?") < 0) {
                    requestUrl = new URL(urlStr + "?" + param);
                } else {
                    requestUrl = new URL(urlStr + "&" + param);
                }
            }
            // The Firebase Performance wrapper times the request but keeps the HttpURLConnection
            // interface.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");

            applyHeaders(conn, header);

            conn.setDoInput(true);
            conn.connect();

            responseCode = conn.getResponseCode();
            // Only 200 counts as success; any other status, including other 2xx codes, becomes an
            // exception.
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    in = conn.getInputStream();
                    break;
                case HttpURLConnection.HTTP_MOVED_TEMP:
                    String location = conn.getHeaderField("Location");
                    // A 302 whose Location contains "503.html" is reported as status 503. Because
                    // this case has no break, it falls into default, as does any other 302.
                    if (!TextUtils.isEmpty(location) && location.contains("503.html")) {
                        responseCode = 503;
                    }
                default:
                    // Kind 1 carries the status code and the server's status message; it stays
                    // kind 1 when the host is foreign or the body is not an ApiResponse.
                    FenronorErrorException e = new FenronorErrorException(1, responseCode, conn.getResponseMessage(), urlStr);
                    if (e.isSameHostAsBaseUrl() || e.isSameHostAsApiUrl() || e.isSameHostAsWebUrl()) {
                        // For error statuses getInputStream throws (FileNotFoundException on Android, IOException on a JVM),
                        // so the error stream is read instead. This only happens for the app's own
                        // hosts, where the body is expected to be an ApiResponse.
                        try {
                            in = conn.getInputStream();
                        } catch (IOException exception) {
                            in = conn.getErrorStream();
                        }

                        errorResponseStr = readStream(in);
                        ApiResponse errorResponse = parseApiResponse(errorResponseStr);
                        if (errorResponse != null) {
                            // Kind 2 replaces kind 1 with the same status but with the parsed
                            // ApiResponse attached.
                            e = new FenronorErrorException(2, responseCode, errorResponse, urlStr);
                        }
                    }
                    throw e;
            }

            responseStr = readStream(in);

            return responseStr;

        } catch (FenronorErrorException e) {
            throw e;
        } catch (Exception e) {
            // Other failures, such as a malformed URL, a timeout or an IO error, are wrapped as
            // kind 1 with their cause.
            throw new FenronorErrorException(1, e, requestData.url);
        } finally {
            if (in != null) {
                try {
                    // Close failures are ignored so they cannot hide the result or the exception
                    // already in flight.
                    in.close();
                } catch (Exception e) {
                }
            }

            // showLog is passed as DebugLog's flag. Header lines always get false and any error
            // body always gets true, whatever the cancel state.
            final boolean showLog = !requestData.cancelled;

            String methodStr = "GET";
            // The URL's hash tags all log lines of one request; it is 0 when URL construction
            // failed.
            String prefix = buildLogPrefix(methodStr, requestUrl != null ? requestUrl.hashCode() : 0);

            DebugLog.info("FenronorHttpClient", prefix + "url:" + requestUrl, showLog);
            DebugLog.info("FenronorHttpClient", prefix + "header:" + header.toString(), false);
            DebugLog.info("FenronorHttpClient", prefix + "params:" + param, showLog);
            DebugLog.info("FenronorHttpClient", prefix + "response(" + responseCode + "):" + responseStr, showLog);
            if (!TextUtils.isEmpty(errorResponseStr)) {
                DebugLog.info("FenronorHttpClient", prefix + "errorResponse:" + errorResponseStr, true);
            }
        }

    }


    /**
     * A null map gives "". A null key yields "=value" and a null value yields "key=". URLEncoder
     * turns a space into "+", so {"a":"x y"} becomes "a=x+y". Pair order follows the map's
     * iteration order.
     */
    public static String buildQuery(Map<String, String> params) throws  UnsupportedEncodingException{

        if (params == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append("&");
            }

            String key = entry.getKey();
            if (key != null) {
                stringBuilder.append(URLEncoder.encode(key, "UTF-8"));
            }
            stringBuilder.append("=");
            String value = entry.getValue();
            if (value != null) {
                stringBuilder.append(URLEncoder.encode(value, "UTF-8"));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * readLine drops line terminators and lines are joined without a separator, so "a\nb" comes
     * back as "ab". Bytes are decoded with the platform default charset, and closing the reader
     * also closes the given stream.
     */
    public static String readStream(InputStream is) throws IOException {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder stringBuilder = new StringBuilder();

        String str;
        while ((str = reader.readLine()) != null) {
            stringBuilder.append(str);
        }

        reader.close();

        return stringBuilder.toString();
    }

    public static String buildLogPrefix(String method, int ID) {
        // For example, ("GET", 42) gives "<GET>(42) ".
        return "<" + method + ">" + "(" + ID + ") ";
    }


    /**
     * The underscore naming policy maps snake_case JSON keys onto camelCase fields. Any parse
     * exception returns null, and Gson also returns null for an empty body, so callers must handle
     * null.
     */
    public static ApiResponse parseApiResponse(String responseBody) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        ApiResponse apiResponse = null;
        try {
            apiResponse = gsonBuilder.create().fromJson(responseBody, ApiResponse.class);
        } catch (Exception exception) {
            return apiResponse;
        }
        return apiResponse;
    }


    /**
     * Method codes: 2 is POST, 3 is JSON POST, 4 is PUT, 5 is JSON PUT and 6 is DELETE. Any other
     * code is sent as a form POST.
     */
    public static String sendPost(Map<String, String> header, ApiRequest requestData,String param) {
        URL requestUrl = null;
        String responseStr = null;
        InputStream in = null;
        OutputStream out = null;
        int responseCode = 0;
        String method = "POST";
        String errorResponseStr = null;
        boolean isJson = false;

        String urlStr = requestData.url;
        try {
            requestUrl = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            int method_int = requestData.method;
            // method codes: 2 POST, 3 JSON POST, 4 PUT, 5 JSON PUT, 6 DELETE
            switch (method_int) {
                case 2:
                    method = "POST";
                    break;
                case 3:
                    method = "POST";
                    isJson = true;
                    break;
                case 4:
                    method = "PUT";
                    break;
                case 5:
                    method = "PUT";
                    isJson = true;
                    break;
                case 6:
                    method = "DELETE";
                    break;
                default:
                    break;
            }
            conn.setRequestMethod(method);
            if (isJson) {
                // Putting the type into the header map also fixes what gets logged. applyHeaders
                // below then overwrites the plain "application/json" set on the next line, so the
                // request goes out as "application/json; charset=UTF-8".
                header.put("Content-Type", "application/json; charset=UTF-8");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");

            }
            applyHeaders(conn, header);
            conn.setDoInput(true);
            // DELETE (code 6) does not enable output, unlike every other method sent here.
            if (method_int != 6) {
                conn.setDoOutput(true);
            }

            // A null param sends no body, while an empty string still opens the output stream and
            // writes nothing.
            if (param != null) {

                out = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                writer.write(param);
                writer.flush();
                writer.close();
                out.close();

            }


            // Once getOutputStream has run, the connection is already open and this call does
            // nothing; without a body, this is where the request actually starts.
            conn.connect();

            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
                responseStr = readStream(in);
                // An empty DELETE response is replaced with "{}" so callers that parse JSON get an
                // empty object.
                if ("DELETE".equals(method) && TextUtils.isEmpty(responseStr)) {
                    responseStr = "{}";
                }
            } else {
                FenronorErrorException e = new FenronorErrorException(1, responseCode, conn.getResponseMessage(), urlStr);
                if (e.isSameHostAsBaseUrl() || e.isSameHostAsApiUrl() || e.isSameHostAsWebUrl()) {
                    try {
                        in = conn.getInputStream();
                    } catch (IOException exception) {
                        in = conn.getErrorStream();
                    }
                    // As in sendGet, the error body is read and parsed only for the app's own
                    // hosts, and getErrorStream is used when getInputStream throws.
                    errorResponseStr = readStream(in);
                    ApiResponse errorResponse = parseApiResponse(errorResponseStr);
                    if (errorResponse != null) {
                        e = new FenronorErrorException(2, responseCode, errorResponse, urlStr);
                    }
                }
                throw e;
            }


        } catch (FenronorErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new FenronorErrorException(1, e, urlStr);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }

            final boolean showLog = !requestData.cancelled;

            String prefix = buildLogPrefix(method, requestUrl != null ? requestUrl.hashCode() : 0);

            DebugLog.info("FenronorHttpClient", prefix + "url:" + requestUrl, showLog);
            DebugLog.info("FenronorHttpClient", prefix + "header:" + header.toString(), false);
            DebugLog.info("FenronorHttpClient", prefix + "params:" + param, showLog);
            DebugLog.info("FenronorHttpClient", prefix + "response(" + responseCode + "):" + responseStr, showLog);
            if (!TextUtils.isEmpty(errorResponseStr)) {
                DebugLog.info("FenronorHttpClient", prefix + "errorResponse:" + errorResponseStr, true);
            }
        }

        // This is reached only for a 200 response, because every other status throws above.
        return responseStr;
    }
    public static void applyHeaders(HttpURLConnection conn, Map<String, String> header) {

        for (Map.Entry<String, String> entry : header.entrySet()) {
            // setRequestProperty replaces any earlier value for the same key, so the map's entries
            // win over properties set before this call.
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }




}
