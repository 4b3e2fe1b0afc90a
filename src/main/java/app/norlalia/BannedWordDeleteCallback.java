/*
 * Receives the result of a delete-word request for one word shown by the fragment. On success the
 * stored item is removed from the fragment's list by equality and the rows are rebuilt. On error
 * only the loading indicator is hidden, so the list stays as it was.
 */
package app.norlalia;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BannedWordItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NgWordSettingActivity;

public class BannedWordDeleteCallback extends AsyncCallback {
    public final NgWordSettingFragment fragment;
    public final BannedWordItem item;

    public BannedWordDeleteCallback (NgWordSettingFragment fragment, BannedWordItem[] items, BannedWordItem item) {
        super(items);

        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onError(FenronorErrorException exception) {
        NgWordSettingActivity.setLoadingVisibility(this.fragment, false);
    }

    @Override
    public void onSuccess(Object obj) {
        BannedWordItem response = (BannedWordItem) obj;

        NgWordSettingActivity.setLoadingVisibility(this.fragment, false);
        this.fragment.bannedWords.remove(this.item);
        this.fragment.dismissLoading();
    }
}
