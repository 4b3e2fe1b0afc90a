/*
 * Stores the mail approve and confirm flags from a server ApproveItem into VideoPrefs once a
 * request succeeds; failures are ignored.
 */
package app.account;

import app.callback.AsyncCallback;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApproveItem;

public final class ApproveCallback extends AsyncCallback<ApproveItem> {
    @Override
    public final void onError(FenronorErrorException fenronorErrorException) {
    }

    public ApproveCallback(ApproveItem... approveItemArr) {
        super(approveItemArr);
    }

    @Override
    public final void onSuccess(ApproveItem approveItem) {
        // A null item leaves both stored flags unchanged.
        if (approveItem != null) {
            VideoPrefs.setMailApproveFlag(approveItem.isApproveFlg());
            VideoPrefs.setMailConfirmFlag(approveItem.isConfirmFlg());
        }
    }
}
