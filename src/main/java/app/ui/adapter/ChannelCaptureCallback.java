/*
 * Fills the fragment's same-channel capture list from a load result. On success it binds the title
 * and the results minus the playing capture, then shows the view only if captures remain. On error
 * it binds nulls and hides the list.
 */
package app.ui.adapter;

import android.view.View;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureListItem;

import app.callback.AsyncCallback;

public class ChannelCaptureCallback extends AsyncCallback {
    public final CapturePlayFragment fragment;
    public final String title;

    public ChannelCaptureCallback(CapturePlayFragment fragment, CaptureListItem[] items, String title) {
        super(items);
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onError(FenronorErrorException e) {
        fragment.channelCaptureList.bindCaptures(null, null);
        // 8 is View.GONE, the same state the success path sets when nothing remains.
        fragment.channelCaptureList.setVisibility(8);
        Objects.requireNonNull(fragment);
    }

    @Override
    public void onSuccess(Object object) {
        CaptureListItem item = (CaptureListItem) object;
        fragment.channelCaptureList.bindCaptures(title, CapturePlayFragment.removeCurrentCapture(fragment, item.getItems()));
        // If the only result was the playing capture, removal leaves none and the list stays
        // hidden.
        fragment.channelCaptureList.setVisibility(fragment.channelCaptureList.hasCaptures() ? View.VISIBLE : View.GONE);
        Objects.requireNonNull(fragment);
    }
}
