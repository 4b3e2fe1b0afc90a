/*
 * Forwards each emitted value to the activity's controller. The value must be a Pair of a paged
 * movie list resource and a Boolean, whose two parts go to setData in that order.
 */
package app.studio.upload.manager

import androidx.lifecycle.Observer
import app.domain.resource.PagingResource
import app.movie.upload.MyUploadedMovie
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManageController
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManagerActivity

class ControllerObserver(private val activity: UploadManagerActivity) : Observer<Any?> {

    override fun onChanged(p: Any?) {
        val pair = p as Pair<PagingResource<List<MyUploadedMovie>>, Boolean>
        activity.controller.setData(pair.first, pair.second)
    }

}
