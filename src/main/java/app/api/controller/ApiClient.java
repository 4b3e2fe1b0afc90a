/*
 * Runs the app's callback-style HTTP requests. The create/build methods wrap an AsyncCallback into
 * a ResponseListener inside an ApiRequest. enqueue dedupes by the request's string form and hands
 * it to a shared four-thread pool. The listener parses the body and applies the transformer on the
 * worker, then posts onSuccess or onError, followed by the completion, to the main looper.
 * pendingRequests and closed are the only per-client state: cancelRequests and close flag pending
 * requests cancelled, and close also stops later sends and drops arriving results.
 */
package app.api.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.config.ApiRequest;
import app.bridge.ResultListener;
import app.callback.AsyncCallback;
import app.callback.ResponseListener;
import app.domain.resource.Result2;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;

/**
 * Base of the callback-style API controllers. A request is built from an AsyncCallback, sent on a
 * worker thread, its JSON body parsed into the callback's result type, and the result delivered on
 * the main thread. The client is bound to an Activity, a Fragment or nothing.
 */
public class ApiClient {

    /**
     * Shared by every client, so at most four requests from the whole app run at once; further
     * ones wait in the pool's queue.
     */
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Maps snake_case JSON keys onto camelCase fields, e.g. "user_name" fills userName; parse uses
     * it for every type except String and Object.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    /**
     * Requests in flight, keyed by ApiRequest.toString(); an equal request is not sent twice.
     */
    public final Map<String, ApiRequest> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Both references are weak, so an in-flight request does not keep a finished screen alive. The
     * chosen constructor sets at most one of them.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<Fragment> fragmentRef;
    /**
     * Volatile because close sets it on the caller's thread while the response listener reads it
     * on worker threads.
     */
    private volatile boolean closed;

    public ApiClient() {
    }

    public ApiClient(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public ApiClient(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * The bound Activity, or the Activity of the bound Fragment; null when unbound or gone.
     */
    public Activity getActivity() {
        // A bound activity wins. A fragment's activity is looked up on each call, so it is null
        // while the fragment is detached.
        if (activityRef != null) {
            return activityRef.get();
        }
        Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        return fragment != null ? fragment.getActivity() : null;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    // ---- sending

    /**
     * Sends the request on a worker thread; nothing happens if an equal request is in flight or
     * the client is closed.
     */
    public void enqueue(ApiRequest request) {
        // A null request or a closed client is dropped silently, and the request's callback is
        // never called.
        if (request == null || closed) return;
        String key = request.toString();
        // putIfAbsent checks and claims the key in one atomic step, so two threads enqueueing
        // equal requests send only one. The second request's callback never runs.
        if (pendingRequests.putIfAbsent(key, request) != null) return;
        NETWORK.execute(new RequestRunnable(this, request));
    }

    /**
     * execute, joinNetworkQueue and addRequest are plain aliases of enqueue, with the same dedupe
     * and closed checks.
     */
    public void execute(ApiRequest request) {
        enqueue(request);
    }

    public void joinNetworkQueue(ApiRequest request) {
        enqueue(request);
    }

    public void addRequest(ApiRequest request) {
        enqueue(request);
    }

    /**
     * Cancels the requests in flight (their results are dropped); unlike close, later requests are
     * still sent.
     */
    public void cancelRequests() {
        // Only requests still in the map are flagged. Results already posted to the main thread
        // still reach their callbacks.
        for (ApiRequest request : pendingRequests.values()) {
            request.cancelled = true;
        }
        // Clearing the map lets an equal request be sent again at once, since the dedupe key is
        // free.
        pendingRequests.clear();
    }

    /**
     * Called on the worker thread once a response or an error has arrived, before the listener.
     */
    public void hideLoading() {
    }

    /**
     * Cancels every request in flight: their results are dropped, and no request is sent any more.
     */
    public void close() {
        // closed is set before the flags, so a response arriving meanwhile is already dropped by
        // the listener's closed checks.
        closed = true;
        for (ApiRequest request : pendingRequests.values()) {
            request.cancelled = true;
        }
        pendingRequests.clear();
    }

    // ---- building

    public <T> ApiRequest createRequest(int method, String url, AsyncCallback<T> callback) {
        // The callback is wrapped here, so the request carries only a ResponseListener; the parse
        // target comes from callback.resultType.
        return new ApiRequest(method, url, toResponseListener(callback));
    }

    public <T> ApiRequest createRequest(int method, String url, Map<String, String> params, AsyncCallback<T> callback) {
        return new ApiRequest(method, url, params, toResponseListener(callback));
    }

    /**
     * These aliases of createRequest all wrap the callback the same way; the variants with params
     * pass the map through unchanged.
     */
    public <T> ApiRequest apiRequest(int method, String url, AsyncCallback<T> callback) {
        return createRequest(method, url, callback);
    }

    public <T> ApiRequest buildRequest(int method, String url, AsyncCallback<T> callback) {
        return createRequest(method, url, callback);
    }

    public <T> ApiRequest buildRequest(int method, String url, Map<String, String> params, AsyncCallback<T> callback) {
        return createRequest(method, url, params, callback);
    }

    public <T> ApiRequest buildParamRequest(int method, String url, Map<String, String> params, AsyncCallback<T> callback) {
        return createRequest(method, url, params, callback);
    }

    public <T> ApiRequest createParamsRequest(int method, String url, Map<String, String> params, AsyncCallback<T> callback) {
        return createRequest(method, url, params, callback);
    }

    /**
     * A null params map sends the request without a query or form body.
     */
    public <T> ApiRequest request(int method, String url, Map<String, String> params, AsyncCallback<T> callback) {
        return params != null ? createRequest(method, url, params, callback) : createRequest(method, url, callback);
    }

    public <T> ApiRequest createBodyRequest(int method, String url, String body, AsyncCallback<T> callback) {
        // The body string is sent as given, and no params map is attached.
        return new ApiRequest(method, url, body, toResponseListener(callback));
    }

    public <T> ApiRequest jsonRequest(int method, String url, String body, AsyncCallback<T> callback) {
        return createBodyRequest(method, url, body, callback);
    }

    // ---- delivering

    /**
     * Adapts the callback for bridges that report a parsed result: the callback's transformer runs
     * first, then onSuccess, then the completion, on the main thread (bridges report from their
     * coroutine's thread).
     */
    public <T> ResultListener<T> toResultListener(final AsyncCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onSuccess(T result) {
                // transform gets a null bundle here, since a bridge's parsed result comes without
                // one.
                onMain(() -> deliverSuccess(callback, transform(callback, result, null)));
            }

            @Override
            public void onError(FenronorErrorException e) {
                onMain(() -> deliverError(callback, e));
            }
        };
    }

    private static void onMain(Runnable r) {
        // On the main thread the callback runs inline, before this call returns; from any other
        // thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }

    /** As toResultListener, but the callback is always posted to the main thread. */
    public <T> ResultListener<T> createListener(AsyncCallback<T> callback) {
        final ResultListener<T> listener = toResultListener(callback);
        return new ResultListener<T>() {
            @Override
            public void onSuccess(T result) {
                // Posting even from the main thread defers delivery to a later loop pass. The
                // inner listener then finds itself on main and runs inline.
                MAIN.post(() -> listener.onSuccess(result));
            }

            @Override
            public void onError(FenronorErrorException e) {
                MAIN.post(() -> listener.onError(e));
            }
        };
    }

    public <T> ResultListener<T> wrapCallback(AsyncCallback<T> callback) {
        return createListener(callback);
    }

    private <T> ResponseListener toResponseListener(final AsyncCallback<T> callback) {
        return new ResponseListener() {
            @Override
            public void onEvent(String response, Bundle bundle) {
                final T result;
                try {
                    // Parsing and the transformer run on the worker thread that delivered the
                    // body, so the main thread only runs the callback itself.
                    result = transform(callback, parse(response, callback.resultType), bundle);
                } catch (RuntimeException e) {
                    // A malformed body or a failing transformer becomes an error with code 1 and
                    // the cause. It goes through onError, so it too is dropped after close.
                    onError(new FenronorErrorException(1, e, null));
                    return;
                }
                // Checked after the possibly slow parse, so a client closed meanwhile posts
                // nothing.
                if (closed) return;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverSuccess(callback, result);
                    }
                });
            }

            @Override
            public void onError(final FenronorErrorException e) {
                if (closed) return;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverError(callback, e);
                    }
                });
            }
        };
    }

    private static <T> T transform(AsyncCallback<T> callback, T result, Bundle bundle) {
        // With no transformer, the parsed value passes through unchanged.
        return callback.transformer != null ? callback.transformer.transform(result, bundle) : result;
    }

    private static <T> void deliverSuccess(AsyncCallback<T> callback, T result) {
        try {
            // The finally block makes the completion run even when onSuccess throws; the exception
            // still propagates after it.
            callback.onSuccess(result);
        } finally {
            if (callback.completion != null) callback.completion.complete();
        }
    }

    private static <T> void deliverError(AsyncCallback<T> callback, FenronorErrorException e) {
        try {
            callback.onError(e);
        } finally {
            if (callback.completion != null) callback.completion.complete();
        }
    }

    /**
     * A list type is filled from a JSON array through its setItems(Gson, String), the v5 API's
     * {"status","data":{"items":[...]}} answer from its items; any other type is read from a JSON
     * object with lower_case_with_underscores names. String and an unknown type get the body as it
     * came.
     */
    @SuppressWarnings("unchecked")
    static <T> T parse(String response, Class<T> type) {
        // Object and String ask for the raw body, and a null body comes back as null for any type.
        if (response == null || type == null || type == Object.class || type == String.class) {
            return (T) response;
        }
        if (ListItem.class.isAssignableFrom(type)) {
            JsonElement json = JsonParser.parseString(response);
            // Walks json.data.items, e.g. {"status":0,"data":{"items":[{...}]}} becomes "[{...}]".
            // A bare array, or any other shape, leaves the whole body for setItems.
            JsonElement data = json.isJsonObject() ? json.getAsJsonObject().get("data") : null;
            JsonElement items = data instanceof JsonObject ? data.getAsJsonObject().get("items") : null;
            if (items instanceof JsonArray) {
                response = items.toString();
            }
            try {
                // The ListItem type needs an accessible no-argument constructor. Otherwise
                // newInstance fails and parse throws IllegalStateException, which the response
                // listener reports as an error.
                T list = type.newInstance();
                ((ListItem<?>) list).setItems(GSON, response);
                return list;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // A body that doesn't fit the type makes Gson throw JsonSyntaxException, which also ends
        // up in onError.
        return GSON.fromJson(response, type);
    }

    /**
     * The value of a successful result; a failure is thrown.
     */
    protected static <T> T resultOrThrow(Result2<? extends T> result) throws Throwable {
        if (result instanceof Result2.Failure) {
            // The failure's own exception is rethrown as is, so callers catch its original type.
            throw ((Result2.Failure) result).getException();
        }
        return ((Result2.Success<? extends T>) result).getValue();
    }
}
