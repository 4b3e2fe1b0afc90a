/*
 * ResultTransformer run on the fetched User before delivery. It swaps the parsed object for the
 * instance that UserCache.cacheUser returns.
 */
package app.api.controller;

import android.os.Bundle;

import app.callback.ResultTransformer;
import app.network.cache.UserCache;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * Puts another user's fetched page into UserCache and hands on the cached instance, so screens
 * that already hold that user see the fresh data. Unlike the own my-page, nothing is written to
 * the preferences.
 */
public class MyPageTransformer implements ResultTransformer<User> {

    /**
     * The presenter is not stored.
     */
    public MyPageTransformer(MyPagePresenter presenter) {
    }

    @Override
    public User transform(User user, Bundle bundle) {
        // A null user skips the cache and is passed on as null.
        return user != null ? UserCache.getInstance().cacheUser(user) : null;
    }
}
