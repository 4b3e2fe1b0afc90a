/*
 * Wraps another callback so that a successfully loaded remote cast item is first cached in
 * CoroutineUtils.remoteCastItem and then handed on. Errors pass straight through without touching
 * the cache.
 */
package app.account;

import app.legacy.observer.CoroutineUtils;
import app.callback.AsyncCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.RemoteCastItem;

public final class CastItemCallback extends AsyncCallback<RemoteCastItem> {
    public final AsyncCallback<RemoteCastItem> delegate;

    /**
     * The array goes to the AsyncCallback constructor unchanged. The delegate may be null, in
     * which case a result is only cached.
     */
    public CastItemCallback(final RemoteCastItem[] array, final AsyncCallback<RemoteCastItem> delegate) {
        super(array);
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(final RemoteCastItem remoteCastItem) {
        CoroutineUtils.remoteCastItem = remoteCastItem;
        final AsyncCallback<RemoteCastItem> delegate = this.delegate;
        if (delegate != null) {
            delegate.onSuccess(remoteCastItem);
        }
    }

    @Override
    public void onError(final FenronorErrorException e) {
        final AsyncCallback<RemoteCastItem> delegate = this.delegate;
        if (delegate != null) {
            delegate.onError(e);
        }
    }
}
