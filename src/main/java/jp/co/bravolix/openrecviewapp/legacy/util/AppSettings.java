/*
 * Fetches the remote language settings file and keeps the result in two places, current and
 * CoroutineUtils.langRootItem, so both hold the same object after a successful load. current
 * starts from CoroutineUtils.langRootItem when the class is first used. A failed load leaves both
 * unchanged and only passes the error on.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import app.api.controller.FragmentRequest;
import app.callback.AsyncCallback;
import app.endpoints.ServiceUrls;
import app.legacy.observer.CoroutineUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.RemoteLangRootItem;

/**
 * The app's remote settings (the localized texts of remote_lang.json), kept once loaded.
 */
public final class AppSettings {
    /** The loaded settings; null until a load succeeded. */
    public static RemoteLangRootItem current = CoroutineUtils.langRootItem;

    private AppSettings() {
    }

    /**
     * Loads the remote settings; the result is kept in current (and shared with
     * CoroutineUtils.langRootItem) before callback, which may be null, sees it.
     */
    public static void load(final AsyncCallback<RemoteLangRootItem> callback) {
        FragmentRequest client = new FragmentRequest();
        // The URL is the CDN base from ServiceUrls with this fixed path appended.
        client.enqueue(client.createRequest(1, ServiceUrls.cdnUrl + "manage_files/config/android/remote_lang.json",
                new AsyncCallback<RemoteLangRootItem>(new RemoteLangRootItem[0]) {
                    @Override
                    public void onSuccess(RemoteLangRootItem item) {
                        // Both places are set before the caller's callback runs, so that callback
                        // can already read current.
                        current = item;
                        CoroutineUtils.langRootItem = item;
                        if (callback != null) {
                            callback.onSuccess(item);
                        }
                    }

                    @Override
                    public void onError(FenronorErrorException e) {
                        // On failure the value kept from earlier stays in place.
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }));
    }
}
