/*
 * Forwards each non-null Throwable to postError on the activity-scoped MessageViewModel, which is
 * looked up again on every change.
 */
package e.a.a.a.a.d.settings.instreamad

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.MessageViewModel

/**
 * Passes ad setting errors to the screen's message view model, which shows them.
 */
class AdSettingErrorObserver(private val activity: FragmentActivity) : Observer<Throwable?> {
    override fun onChanged(value: Throwable?) {
        // Null values are dropped without posting.
        value ?: return
        ViewModelProvider(activity).get(MessageViewModel::class.java).postError(value)
    }
}
