/*
 * Runs one queued request on whatever thread calls run. It executes the request with
 * FenronorHttpClient, hides the presenter's loading state, and passes the response, or the
 * FenronorErrorException with the request URL attached, to the request's listener.
 */
package app.api.controller;

import app.api.config.ApiRequest;
import app.api.config.FenronorHttpClient;
import app.legacy.observer.CoroutineUtils;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;

public class RequestRunnable implements Runnable {

    public final ApiClient presenter;
    public final ApiRequest request;

    public RequestRunnable(ApiClient presenter, ApiRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            String response = FenronorHttpClient.execute(request);
            presenter.hideLoading();
            if (request.listener != null) {
                request.listener.onEvent(response, null);
            }
        } catch (FenronorErrorException e) {
            // Only FenronorErrorException is caught here. Any other exception leaves loading
            // shown, skips the listener and propagates, though the finally block still runs.
            e.url = request.url;
            presenter.hideLoading();
            if (request.listener != null) {
                request.listener.onError(e);
            }
        } finally {
            // Drop the request from the pending set on the UI thread
            CoroutineUtils.runOnUiThread(presenter.getActivity(), new Runnable() {
                @Override
                public void run() {
                    // The key is computed again with toString, so changing url, params, method or
                    // body after the request was queued gives a different string here.
                    RequestRunnable.this.presenter.pendingRequests.remove(request.toString());
                }
            });
        }
    }
}
