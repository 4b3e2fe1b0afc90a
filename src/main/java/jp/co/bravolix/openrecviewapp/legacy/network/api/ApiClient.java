/*
 * Turns Request objects into OkHttp calls on a shared, lazily fetched client, and reports each
 * outcome once through the request's ApiCallback on the main thread. A response goes through four
 * checks in order: a readable body, HTTP success, the envelope status, then parsing into the
 * result type; the first failure becomes an ApiError. Each instance tracks its own unfinished
 * calls so cancel() can stop them, and both delivery paths check for cancellation again on the
 * main thread. The logout and favorite helpers are built on enqueue and change local state only
 * after the server answers.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BaseListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumItem;
import jp.co.bravolix.openrecviewapp.legacy.util.PremiumStore;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the legacy API requests on the app's authorized HTTP client and hands the parsed result to
 * an ApiCallback on the main thread. Method codes: 1 GET, 2 POST, 3 JSON POST, 4 PUT, 5 JSON PUT,
 * 6 DELETE. cancel() drops every request this client still has running; their callbacks are not
 * called.
 */
public class ApiClient {
    /**
     * Codes read by toHttpRequest; any other value is sent as a form POST.
     */
    public static final int GET = 1;
    public static final int POST = 2;
    public static final int JSON_POST = 3;
    public static final int PUT = 4;
    public static final int JSON_PUT = 5;
    public static final int DELETE = 6;

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Shared by all instances; every callback runs on the main looper.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps Java field names such as userName to user_name when parsing answers; map keys in JSON
     * bodies are written as given.
     */
    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
    /**
     * Fetched from Koin on first use and shared by every ApiClient; only the synchronized client()
     * touches it.
     */
    private static OkHttpClient httpClient;

    protected final Context context;
    /**
     * Calls of this instance still waiting for an answer. OkHttp threads remove entries while
     * cancel() may run on another thread, so every access locks the list.
     */
    private final List<Call> calls = new ArrayList<>();

    public ApiClient() {
        this(null);
    }

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * One request: method code, url, optional form/JSON parameters, and what the answer is parsed
     * into.
     */
    public static class Request {
        public final int method;
        public final String url;
        public Map<String, String> params;
        public String body;
        public Class<?> resultType;
        public final ApiCallback callback;

        public Request(int method, String url, ApiCallback callback) {
            this.method = method;
            this.url = url;
            this.callback = callback;
            // The result type defaults to the callback's declared type; both are null when there
            // is no callback.
            this.resultType = callback != null ? callback.type : null;
        }
    }

    /**
     * Abstract result of addFavorite; only success is reported by default.
     */
    public abstract static class FavoriteCallback {
        public abstract void onSuccess();

        public void onError(ApiError error) {
        }
    }

    public Request createRequest(int method, String url, ApiCallback callback) {
        return new Request(method, url, callback);
    }

    public Request buildRequest(int method, String url, ApiCallback callback) {
        return createRequest(method, url, callback);
    }

    /**
     * A non-null resultType overrides the callback's type; null keeps it.
     */
    public Request createRequest(int method, String url, Map<String, String> params, Class<?> resultType, ApiCallback callback) {
        Request request = new Request(method, url, callback);
        request.params = params;
        if (resultType != null) {
            request.resultType = resultType;
        }
        return request;
    }

    public void enqueue(final Request request) {
        final Call call;
        // Building can throw, for example on a url HttpUrl cannot parse. That error goes to the
        // callback with status 0 and no call, so no cancellation check applies to it.
        try {
            call = client().newCall(toHttpRequest(request));
        } catch (RuntimeException e) {
            deliverError(request, new ApiError(0, null, e.getMessage(), e), null);
            return;
        }
        // The call is registered before it is enqueued, so a cancel() made after this point
        // already covers it.
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                forget(c);
                // A cancel also ends in onFailure; such calls are dropped here, so the callback
                // never hears of them.
                if (!c.isCanceled()) {
                    deliverError(request, new ApiError(0, null, e.getMessage(), e), c);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                forget(c);
                String body;
                // The whole body is read as a string, and the response is closed in every case,
                // including a read failure.
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliverError(request, new ApiError(response.code(), null, e.getMessage(), e), c);
                    return;
                } finally {
                    response.close();
                }
                // A non-2xx status is an error even when the body parses; the body is kept as the
                // error response if it is a JSON object.
                if (!response.isSuccessful()) {
                    deliverError(request, new ApiError(response.code(), parseError(body), response.message(), null), c);
                    return;
                }
                // A 2xx answer can still report failure in its envelope status; see isFailure.
                ApiResponse envelope = parseError(body);
                if (isFailure(envelope)) {
                    deliverError(request, new ApiError(response.code(), envelope, envelope.getErrorMessage(), null), c);
                    return;
                }
                final Object result;
                try {
                    // Parse errors such as malformed JSON are reported with the answer's status
                    // code.
                    result = parse(body, request.resultType);
                } catch (RuntimeException e) {
                    deliverError(request, new ApiError(response.code(), null, e.getMessage(), e), c);
                    return;
                }
                deliverResponse(request, result, c);
            }
        });
    }

    /**
     * Cancels every request of this client that has not answered yet.
     */
    public void cancel() {
        // Cancelled calls are cleared at once; their onFailure, and any delivery already posted,
        // then see isCanceled() and stay silent.
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    /**
     * Ends the local session: the account and premium state are cleared. Used when the server no
     * longer accepts the session.
     */
    public static void logout() {
        // Local state only; no request is sent.
        AccountStore.clear();
        PremiumStore.reset();
    }

    /**
     * Logs out on the server, then ends the local session.
     */
    public void logout(final ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("device_token", "");
        enqueue(createRequest(POST, ServiceUrls.baseUrl + "api/v3/user/logout", params, ApiResponse.class,
                new ApiCallback<ApiResponse>(new ApiResponse[0]) {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // The local session is cleared only after the server accepts the logout;
                        // on error it stays as it was.
                        logout();
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                }));
    }

    public void requestLogout(ApiCallback callback) {
        logout(callback);
    }

    /**
     * Cancels the premium membership on the server.
     */
    public void requestPremium(ApiCallback callback) {
        enqueue(createRequest(POST, ServiceUrls.apiBaseUrl + "api/v4/users/premium/cancel", null, PremiumItem.class, callback));
    }

    /**
     * Adds the game to the favorites, or removes it when it already is one; the game's favorite
     * state is updated before the callback runs.
     */
    public void addFavorite(final Game game, final FavoriteCallback callback) {
        // The direction is fixed by the state at call time: a favorite game is removed, any other
        // game is added.
        final boolean remove = game.isFavorite();
        Map<String, String> params = new HashMap<>();
        params.put("game_id", Long.toString(game.getGameId()));
        String url = ServiceUrls.baseUrl + (remove ? "api/v3/user/favorite_game/del" : "api/v3/user/favorite_game/add");
        enqueue(createRequest(POST, url, params, ApiResponse.class, new ApiCallback<ApiResponse>(new ApiResponse[0]) {
            @Override
            public void onResponse(ApiResponse response) {
                game.setIsFavorite((byte) (remove ? 0 : 1));
                // The count moves by one and never goes below 0; for example, 0 favorites after a
                // removal stay 0. On error neither the flag nor the count changes.
                game.setFavorites(Math.max(0, game.getFavorites() + (remove ? -1 : 1)));
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }));
    }

    private static synchronized OkHttpClient client() {
        // Fetched lazily, so Koin only has to be ready at the first request; the qualifier picks
        // the client registered under that name.
        if (httpClient == null) {
            httpClient = org.koin.java.KoinJavaComponent.get(OkHttpClient.class,
                    org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_API_V3_OK_HTTP_CLIENT"));
        }
        return httpClient;
    }

    private static okhttp3.Request toHttpRequest(Request request) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        switch (request.method) {
            case GET: {
                // GET parameters go into the query string, encoded by HttpUrl; the DELETE branch
                // below sends neither query parameters nor a body.
                HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
                if (request.params != null) {
                    for (Map.Entry<String, String> entry : request.params.entrySet()) {
                        url.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                return builder.url(url.build()).get().build();
            }
            case DELETE:
                return builder.url(request.url).delete().build();
            case JSON_POST:
                return builder.url(request.url).post(jsonBody(request)).build();
            case PUT:
                return builder.url(request.url).put(formBody(request)).build();
            case JSON_PUT:
                return builder.url(request.url).put(jsonBody(request)).build();
            case POST:
            default:
                return builder.url(request.url).post(formBody(request)).build();
        }
    }

    private static RequestBody formBody(Request request) {
        FormBody.Builder form = new FormBody.Builder();
        if (request.params != null) {
            for (Map.Entry<String, String> entry : request.params.entrySet()) {
                // A null value is sent as an empty string rather than passed to the builder.
                form.add(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
            }
        }
        return form.build();
    }

    private static RequestBody jsonBody(Request request) {
        // A preset body wins. Otherwise the params become a flat JSON object, and no params give
        // {}.
        String json = request.body != null ? request.body : gson.toJson(request.params != null ? request.params : new HashMap<String, String>());
        return RequestBody.create(json, JSON);
    }

    /**
     * The app's answers come either bare or in an envelope ({status, data} of the v3 API, {status,
     * message, data: {type, items}} of the v5 API); the envelope is taken off first. Lists are
     * parsed by their own setItems (from a JSON array); a single model out of a v5 item list is its
     * first item.
     */
    static Object parse(String body, Class<?> type) {
        // These types get the raw body text, untouched.
        if (type == null || type == Object.class || type == String.class) {
            return body;
        }
        // An empty body parses as {}, so a model type yields an instance with default fields
        // instead of failing.
        JsonElement json = TextUtils.isEmpty(body) ? new JsonObject() : JsonParser.parseString(body);
        json = unwrap(json, ListItem.class.isAssignableFrom(type));
        Object result;
        // A list type whose unwrapped data is an array is filled by its own setItems; a list type
        // that meets an object goes through Gson like any model.
        if (ListItem.class.isAssignableFrom(type) && json.isJsonArray()) {
            try {
                // The list class needs an accessible no-argument constructor; without one the
                // request fails with an IllegalStateException as its cause.
                result = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            setListItems((ListItem) result, json);
        } else {
            // A JsonNull, such as an empty v5 item list asked for as a single model, gives null.
            result = json.isJsonNull() ? null : gson.fromJson(json, type);
        }
        // Runs after both parsing paths, for every BaseListItem result.
        if (result instanceof BaseListItem) {
            ((BaseListItem) result).updateItems();
        }
        return result;
    }

    /** The list parses its array itself: ListItem.setItems(Gson, String) reads the element type its subclass declares. */
    private static void setListItems(ListItem list, JsonElement array) {
        list.setItems(gson, array.toString());
    }

    private static JsonElement unwrap(JsonElement json, boolean wantList) {
        if (!json.isJsonObject()) {
            return json;
        }
        JsonObject object = json.getAsJsonObject();
        // Only an object with both keys and no keys beyond the five known envelope keys counts as
        // an envelope. Any other key means the body is a bare model that happens to have status
        // and data, and it is returned as is.
        if (!object.has("status") || !object.has("data")) {
            return json;
        }
        for (String key : object.keySet()) {
            if (!key.equals("status") && !key.equals("data") && !key.equals("message")
                    && !key.equals("error_message") && !key.equals("error_code")) {
                return json;
            }
        }
        JsonElement data = object.get("data");
        // Example: {status, data: {type, items: [a, b]}} gives [a, b] for a list type and a for a
        // single model. Data without an items array, as in v3, is returned whole.
        if (data.isJsonObject() && data.getAsJsonObject().has("items")
                && data.getAsJsonObject().get("items").isJsonArray()) {
            JsonArray items = data.getAsJsonObject().getAsJsonArray("items");
            if (wantList) {
                return items;
            }
            return items.size() > 0 ? items.get(0) : JsonNull.INSTANCE;
        }
        return data;
    }

    /**
     * The app's envelope reports a failed call with a numeric, non-zero status.
     */
    static boolean isFailure(ApiResponse envelope) {
        if (envelope == null || envelope.getStatus() == null) {
            return false;
        }
        // The status is parsed as a number, so "0" and "0.0" both mean success and "1" or "-1"
        // mean failure; a missing or non-numeric status counts as success.
        try {
            return Double.parseDouble(envelope.getStatus()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static ApiResponse parseError(String body) {
        // Only bodies that start with { after trimming are tried. Arrays, HTML and empty bodies
        // give null, as does any Gson failure, so callers never get an exception from here.
        if (body == null || !body.trim().startsWith("{")) {
            return null;
        }
        try {
            return gson.fromJson(body, ApiResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Finished calls leave the list, so cancel() does not touch them and the list does not grow.
     */
    private void forget(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    private static void deliverResponse(final Request request, final Object result, final Call call) {
        // Without a callback nothing is posted.
        if (request.callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread because cancel() may run after the answer
                // arrived but before this runnable. A null call comes from a request that failed
                // before it was sent.
                if (call == null || !call.isCanceled()) {
                    request.callback.onResponse(result);
                }
            }
        });
    }

    private static void deliverError(final Request request, final ApiError error, final Call call) {
        if (request.callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same cancellation rule as deliverResponse.
                if (call == null || !call.isCanceled()) {
                    request.callback.onError(error);
                }
            }
        });
    }
}
