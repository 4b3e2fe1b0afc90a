/*
 * ResponseListener whose event and error handlers both do nothing, for callers that need no
 * response.
 */
package app.callback;

import android.os.Bundle;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;

public class NoOpResponseListener implements ResponseListener {
    @Override
    public void onError(FenronorErrorException fenronorErrorException) {
    }

    @Override
    public void onEvent(String str, Bundle bundle) {
    }
}
