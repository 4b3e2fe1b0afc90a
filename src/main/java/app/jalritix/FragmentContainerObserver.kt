/*
 * Shows an AppError from observed values against the activity's fragment container view, then
 * clears the shared MessageViewModel message so it is not shown twice. Null values are skipped,
 * and any non-null value must be an AppError or the cast throws.
 */
package app.jalritix

import android.view.View
import androidx.lifecycle.Observer
import app.base.MessageViewModel
import app.error.AppError
import app.strings.StringHelper
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class FragmentContainerObserver<T>(private val activity: JalriTixActivity) : Observer<T> {
    override fun onChanged(it: T) {
        if (it != null) {
            val error = it as AppError
            val owner: View = activity.findViewById<View>(R.id.fragment_container_view)!!
            StringHelper.bindViewAction(owner, "owner", error, owner)
            activity.getViewModel<MessageViewModel>().clearMessage()
        }
    }
}
