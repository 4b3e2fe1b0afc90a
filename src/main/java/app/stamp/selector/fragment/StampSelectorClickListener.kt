/*
 * On any click, asks the host activity to cancel the player option. It does nothing if the
 * activity is not a PlayerOptionListener.
 */
package app.stamp.selector.fragment

import android.view.View
import movie.watch.player.option.callback.PlayerOptionListener

internal class StampSelectorClickListener(private val fragment: StampSelectorFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.activity as? PlayerOptionListener)?.onCancel()
    }
}
