/*
 * Receives the result of an add-word request for the fragment. Both outcomes hide the loading
 * indicator and then rebuild the rows with dismissLoading, so the error text or clear flag set on
 * inputItem just before the rebuild is what gets shown.
 */
package app.norlalia;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BannedWordItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NgWordSettingActivity;

public class BannedWordAddCallback extends AsyncCallback {
    public final NgWordSettingFragment fragment;

    public BannedWordAddCallback (NgWordSettingFragment fragment, BannedWordItem... items) {
        super(items);

        this.fragment = fragment;
    }

    @Override
    public void onError(FenronorErrorException exception) {
        NgWordSettingActivity.setLoadingVisibility(this.fragment, false);
        this.fragment.inputItem.text = exception.resolveMessage();
        this.fragment.dismissLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        BannedWordItem response = (BannedWordItem) obj;

        NgWordSettingActivity.setLoadingVisibility(this.fragment, false);
        // bindViewHolder consumes this flag once, emptying the edit box and hiding the error line.
        this.fragment.inputItem.clearRequested = true;
        // Index 0 makes the new word the first word row after the rebuild.
        this.fragment.bannedWords.add(0, response);
        this.fragment.dismissLoading();
    }
}
