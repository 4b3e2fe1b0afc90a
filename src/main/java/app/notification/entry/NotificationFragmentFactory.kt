/*
 * Supplies the navigation layer with a new NotificationFragment each time createFragment is
 * called.
 */
package app.notification.entry

import androidx.fragment.app.Fragment
import app.nav.FragmentFactory
import app.notification.ui.NotificationFragment

class NotificationFragmentFactory : FragmentFactory {
    override fun createFragment(): Fragment {
        return NotificationFragment()
    }
}
