/*
 * An ApiClient under its own type with no requests of its own; only the context constructor is
 * added.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.b;

import android.content.Context;

import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;

/**
 * Client for the billing requests (yell and point products) of the yell keyboard; its requests
 * are cancelled with the keyboard.
 */
public class BillingApi extends ApiClient {

    public BillingApi(Context context) {
        super(context);
    }
}
