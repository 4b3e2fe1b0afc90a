/*
 * On click, asks the navigator to close the screen, doing nothing once detached.
 */
package app.discover.follow

import android.view.View

class LoginClickListener(private val fragment: FollowTabFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.activity ?: return
        fragment.loginManager.closeScreen(activity)
    }

}
