/*
 * Receives the approval and confirmation flags of the account email, stores both in VideoPrefs and
 * sets the fragment's notMailAuth from the confirmation flag. Both outcomes hide the loading state
 * and rebuild the fragment's rows, so the error row appears or disappears to match.
 */
package app.settings.email.reset;

import app.endpoints.VideoPrefs;
import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApproveItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.email.ResetEmailSettingActivity;

public class ApproveStatusCallback extends AsyncCallback {
    public final ResetEmailFragment fragment;

    public ApproveStatusCallback(ResetEmailFragment fragment, ApproveItem... args) {
        super(args);
        this.fragment = fragment;
    }

    @Override
    public void onError(FenronorErrorException e) {
        ResetEmailSettingActivity.setFragmentLoading(fragment, false);
        fragment.dismissLoading();
    }

    @Override
    public void onSuccess(Object result) {
        ApproveItem newItem = (ApproveItem) result;
        ResetEmailSettingActivity.setFragmentLoading(fragment, false);
        // A null result leaves the stored flags and notMailAuth unchanged.
        if (newItem != null) {
            VideoPrefs.setMailApproveFlag(newItem.isApproveFlg());
            VideoPrefs.setMailConfirmFlag(newItem.isConfirmFlg());
            // With the confirm flag false, notMailAuth becomes true and dismissLoading adds the
            // error row above the description.
            fragment.notMailAuth = !newItem.isConfirmFlg();
        }
        fragment.dismissLoading();
    }
}
