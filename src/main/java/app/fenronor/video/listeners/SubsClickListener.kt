/*
 * On every tap, opens the play permission dialog through showPermission with the hosting activity
 * and the whole subscription permission object, and ignores the tapped view.
 */
package app.fenronor.video.listeners

import android.view.View
import app.account.PlayPermissionDialog
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission

class SubsClickListener(
    private val context: androidx.fragment.app.FragmentActivity,
    private val subsPermission: MoviePlayPagePermission.Subs
): View.OnClickListener {

    override fun onClick(v: View?) {
        PlayPermissionDialog.showPermission(context, subsPermission)
    }
}
