/*
 * Fills the fragment's same-game capture list from a load result. On success it binds the game
 * title and the results without the playing capture, and the list is visible only if something is
 * left. On error it binds nulls and hides the list.
 */
package app.ui.adapter;

import android.view.View;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureListItem;

import app.callback.AsyncCallback;

public class GameCaptureCallback extends AsyncCallback {
    public final CapturePlayFragment fragment;
    public final String title;

    public GameCaptureCallback(CapturePlayFragment fragment, CaptureListItem[] items, String title) {
        super(items);
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onError(FenronorErrorException e) {
        fragment.gameCaptureList.bindCaptures(null, null);
        // 8 is View.GONE, matching the empty-success state.
        fragment.gameCaptureList.setVisibility(8);
        Objects.requireNonNull(fragment);
    }

    @Override
    public void onSuccess(Object object) {
        CaptureListItem item = (CaptureListItem) object;
        fragment.gameCaptureList.bindCaptures(title, CapturePlayFragment.removeCurrentCapture(fragment, item.getItems()));
        // Three results that include the playing capture leave two, so the list is shown.
        fragment.gameCaptureList.setVisibility(fragment.gameCaptureList.hasCaptures() ? View.VISIBLE : View.GONE);
        Objects.requireNonNull(fragment);
    }
}
