/*
 * Passes each changed LiveData value to the controller after an unchecked cast to a paging
 * resource of capture lists.
 */
package app.discover.ui.observers

import androidx.lifecycle.Observer
import app.capture.Capture
import app.domain.resource.PagingResource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.CaptureListController

class CaptureListObserver<T>(
    private val controller: CaptureListController
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // A null value or one that is not a PagingResource makes this cast throw.
        controller.setData(it as PagingResource<List<Capture>>)
    }
}
