/*
 * Stores a successfully loaded language root item in CoroutineUtils.langRootItem for later
 * readers.
 */
package app.account;

import app.legacy.observer.CoroutineUtils;
import app.callback.AsyncCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.RemoteLangRootItem;

public final class LangRootCallback extends AsyncCallback<RemoteLangRootItem> {
    public LangRootCallback(final RemoteLangRootItem... array) {
        super(array);
    }

    @Override
    public void onSuccess(final RemoteLangRootItem remoteLangRootItem) {
        CoroutineUtils.langRootItem = remoteLangRootItem;
    }

    /**
     * Errors are ignored, so whatever langRootItem already held stays in place.
     */
    @Override
    public void onError(final FenronorErrorException ex) {
    }
}
