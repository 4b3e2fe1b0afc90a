/*
 * Each tap calls launchWithLoading on the VideoPlayerViewModel's viewModelScope, passing the
 * model's accessibleLiveData and a ViewModelClickAction built from the model and null.
 */
package app.fenronor.video.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.launchWithLoading
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel

class ViewModelClickListener(private val viewModel: VideoPlayerViewModel): View.OnClickListener {

    override fun onClick(view: View?) {
        viewModel.viewModelScope.launchWithLoading(viewModel.accessibleLiveData, ViewModelClickAction(viewModel, null))
    }
}
