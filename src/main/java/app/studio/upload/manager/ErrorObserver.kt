/*
 * Hands each non-null throwable to the activity's navigation view model through postError; a null
 * value returns early and does nothing.
 */
package app.studio.upload.manager

import androidx.lifecycle.Observer
import app.base.MessageViewModel
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManagerActivity

class ErrorObserver(private val activity: UploadManagerActivity) : Observer<Throwable?> {

    override fun onChanged(e: Throwable?) {
        (e ?: return).let {
            activity.navigationViewModel.postError(it)
        }
    }

}
