/*
 * Result contract with two callbacks: onResponse receives the parsed value and onError receives an
 * ApiError.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.listener;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;

/**
 * Listener of the profile and point requests of the menu, called on the main thread.
 */
public interface ResponseListener<T> {
    void onResponse(T response);

    void onError(ApiError error);
}
