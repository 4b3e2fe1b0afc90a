package app.jalritix

import android.view.View
import androidx.lifecycle.Observer
import app.base.MessageViewModel
import app.error.AppError
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixActivity

/**
 * Shows an app error on the fragment container view, then clears the message so it is not shown
 * twice.
 */
internal class FragmentContainerObserver<T>(private val activity: JalriTixActivity) : Observer<T> {
    override fun onChanged(it: T) {
        // Null values are ignored; any other value must be an AppError.
        if (it != null) {
            val error = it as AppError
            val owner: View = activity.findViewById<View>(R.id.fragment_container_view)
            owner.bindViewAction(owner, error)
            (activity.subsViewModelLazy.value as MessageViewModel).clearMessage()
        }
    }
}
