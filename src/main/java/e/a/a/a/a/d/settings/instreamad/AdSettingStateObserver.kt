/*
 * Anchors a short Snackbar to the binding's root view with the error's message, then calls
 * clearMessage on the MessageViewModel from the activity's ViewModelStore.
 */
package e.a.a.a.a.d.settings.instreamad

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.MessageViewModel
import app.error.AppError
import com.google.android.material.snackbar.Snackbar

/**
 * Shows each message of the screen's message view model over the screen, then clears it so it is
 * not shown again.
 */
class AdSettingStateObserver(
    private val activity: FragmentActivity,
    private val binding: ViewDataBinding,
) : Observer<AppError> {
    override fun onChanged(value: AppError) {
        Snackbar.make(binding.root, value.getErrorMessage(), Snackbar.LENGTH_SHORT).show()
        // Runs right after show returns, not when the Snackbar hides, so the message is cleared
        // while it is still on screen.
        ViewModelProvider(activity).get(MessageViewModel::class.java).clearMessage()
    }
}
