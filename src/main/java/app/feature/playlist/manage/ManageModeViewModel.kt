/*
 * Holds the selected manage mode, with writes through mutableMode and reads through mode.
 */
package app.feature.playlist.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

class ManageModeViewModel : ViewModel() {
    val mutableMode = MutableLiveData<ManageMode>()
    /**
     * Observers see only changes: posting the same mode twice in a row emits once.
     */
    val mode: LiveData<ManageMode> = mutableMode.distinctUntilChanged()

    enum class ManageMode {
        MovieManage, CaptureManage, Create
    }
}
