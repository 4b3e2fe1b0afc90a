/*
 * Looks up the FeedNavigator in the Koin container reachable from the given component, for use as
 * a deferred initializer.
 */
package discover.ui.browse

import android.content.ComponentCallbacks
import feed.ui.actions.FeedNavigator
import org.koin.android.ext.android.getKoin

class AccountServiceProvider(private val callbacks: ComponentCallbacks) : () -> FeedNavigator {
    override fun invoke(): FeedNavigator {
        return callbacks.getKoin().get<FeedNavigator>()
    }
}
