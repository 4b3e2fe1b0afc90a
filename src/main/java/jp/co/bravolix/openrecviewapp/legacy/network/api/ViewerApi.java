/*
 * An ApiClient with no requests of its own; only the context constructor is added.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;

/**
 * Client for the viewer requests of the TV player; its requests are cancelled with the player.
 */
public class ViewerApi extends ApiClient {

    public ViewerApi(Context context) {
        super(context);
    }
}
