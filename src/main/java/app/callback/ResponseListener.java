/*
 * Receives named events with a Bundle payload, or a FenronorErrorException.
 */
package app.callback;

import android.os.Bundle;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;

public interface ResponseListener {
    void onEvent(String str, Bundle bundle);

    void onError(FenronorErrorException fenronorErrorException);
}
