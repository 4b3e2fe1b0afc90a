/*
 * Reacts to each non-null value by treating it as an AppError and letting it bind its view action
 * to the toolbar binding's root view. It then clears the message held by the activity's navigation
 * view model.
 */
package app.studio.upload.manager

import androidx.lifecycle.Observer
import app.base.MessageViewModel
import app.error.AppError
import app.ui.binding2.ToolbarRefreshBindingBase
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManagerActivity

class ContentObserver<T>(private val activity: UploadManagerActivity, private val binding: ToolbarRefreshBindingBase) : Observer<T> {

    override fun onChanged(value: T) {
        value?.let { error ->
            (error as AppError).bindViewAction(binding.root)
            activity.navigationViewModel.clearMessage()
        }
    }

}
