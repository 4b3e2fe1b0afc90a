/*
 * Shows the Cast device chooser in the app's MediaRouterDialog style instead of the library's
 * default theme.
 */
package app.chromecast

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import jp.co.bravolix.openrecviewapp.R

class ChromeCastChooserFragment : MediaRouteChooserDialogFragment() {

    /**
     * The base fragment calls this when it needs its chooser dialog.
     */
    override fun onCreateChooserDialog(context: Context, savedInstanceState: Bundle?): MediaRouteChooserDialog {
        return MediaRouteChooserDialog(context, R.style.MediaRouterDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
