/*
 * Holds the confirm dialog's data in LiveData. Only setViewData writes it, and because it calls
 * setValue, it must run on the main thread.
 */
package billing.subs.confirm.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class SubsConfirmViewModel : ViewModel() {
    private val mutableViewData = MutableLiveData<SubsConfirmViewData>()
    val viewData: LiveData<SubsConfirmViewData> = mutableViewData
    fun setViewData(viewData: SubsConfirmViewData) {
        mutableViewData.value = viewData
    }
}
