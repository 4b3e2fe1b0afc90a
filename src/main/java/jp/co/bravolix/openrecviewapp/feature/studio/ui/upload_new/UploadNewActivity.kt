package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new

import android.os.Bundle
import app.base.BaseDataBindingActivity
import app.nav.StateRouter
import app.studio.upload.UploadNewViewModel
import app.ui.binding2.SettingsBindingBase
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.UploadNewClickListener

/**
 * Sets up a new movie upload in the studio: the video, its thumbnail, title, game and public
 * status. The form is bound to the view model, whose save starts the upload.
 */
class UploadNewActivity : BaseDataBindingActivity<SettingsBindingBase>() {

    override val layoutResId: Int = R.layout.activity_upload_new

    val viewModel: UploadNewViewModel by viewModel()
    val repositoryDelegate = inject<StateRouter>()

    override fun bindContent(binding: SettingsBindingBase, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener(UploadNewClickListener(2, this))
    }
}
