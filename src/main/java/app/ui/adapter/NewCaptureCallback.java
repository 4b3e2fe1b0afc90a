/*
 * Fills the newest-captures list from an unfiltered load. On success it binds the new_capture
 * title with the results minus the playing capture and shows the view only when captures remain.
 * On error it binds nulls and hides the view.
 */
package app.ui.adapter;

import android.view.View;

import java.util.Objects;

import app.callback.AsyncCallback;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureListItem;

import app.legacy.observer.AppContext;

public class NewCaptureCallback extends AsyncCallback {
    public final CapturePlayFragment fragment;

    public NewCaptureCallback(CapturePlayFragment fragment, CaptureListItem... items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public void onError(FenronorErrorException e) {
        fragment.newCaptureList.bindCaptures(null, null);
        // 8 is View.GONE, the same state as an empty success.
        fragment.newCaptureList.setVisibility(8);
        Objects.requireNonNull(fragment);
    }

    @Override
    public void onSuccess(Object object) {
        CaptureListItem item = (CaptureListItem) object;
        // The title comes from a string resource, not from the constructor as in the other two
        // list callbacks.
        fragment.newCaptureList.bindCaptures(AppContext.getString(R.string.new_capture), CapturePlayFragment.removeCurrentCapture(fragment, item.getItems()));
        fragment.newCaptureList.setVisibility(fragment.newCaptureList.hasCaptures() ? View.VISIBLE : View.GONE);
        Objects.requireNonNull(fragment);
    }
}
