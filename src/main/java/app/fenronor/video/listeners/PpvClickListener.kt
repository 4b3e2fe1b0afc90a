/*
 * On every tap, opens the play permission dialog through showDialog with the hosting activity and
 * the pay-per-view permission's moviePpvEvent, and ignores the tapped view.
 */
package app.fenronor.video.listeners

import android.view.View
import app.account.PlayPermissionDialog
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission

class PpvClickListener(
    private val context: androidx.fragment.app.FragmentActivity,
    private val ppvPermission: MoviePlayPagePermission.Ppv
): View.OnClickListener {

    override fun onClick(v: View?) {
        PlayPermissionDialog.showDialog(context, ppvPermission.moviePpvEvent)
    }
}
