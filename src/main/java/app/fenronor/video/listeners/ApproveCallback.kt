/*
 * Stores the two mail flags from an approval result in VideoPrefs, then runs onApproved only if
 * prefs report premium; otherwise, and on any error, it runs onDenied.
 */
package app.fenronor.video.listeners

import app.base.booleanOrFalse
import app.callback.AsyncCallback
import app.endpoints.VideoPrefs
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApproveItem

class ApproveCallback(
    private val onApproved: () -> Unit,
    private val onDenied: () -> Unit,
    vararg args: ApproveItem
) : AsyncCallback<ApproveItem>(*args) {

    override fun onSuccess(result: ApproveItem?) {
        val item = result
        VideoPrefs.setMailApproveFlag(item?.isApproveFlg().booleanOrFalse)
        VideoPrefs.setMailConfirmFlag(item?.isConfirmFlg().booleanOrFalse)
        // The decision reads premium state from prefs, not from the result item.
        if (VideoPrefs.isPremium()) {
            onApproved()
        } else {
            onDenied()
        }
    }

    override fun onError(error: FenronorErrorException?) {
        onDenied()
    }
}
