/*
 * Forwards each observed LiveData value to the activity's controller as view data.
 */
package app.calvodex.viewmodel

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage.ManagePointActivity

class ManagePointDataObserver<T>(
    private val activity: ManagePointActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        // A value of any other type, or null, makes this cast throw.
        val data: ManagePointViewData = t as ManagePointViewData
        activity.controller.setData(data)
    }
}
