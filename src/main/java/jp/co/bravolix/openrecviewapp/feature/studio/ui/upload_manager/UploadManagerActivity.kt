/*
 * Hosts the screen for managing uploaded movies: it sets up a toolbar with up navigation, attaches
 * the UploadManageController's adapter to the recycler view, and connects view-model streams to
 * observer classes that receive this activity. The movie stream and the upload-allowed stream are
 * merged and handed to ControllerObserver, the edit, published and error streams each get their
 * own observer, and navigation messages go to a content observer along with the binding. The
 * layout id and screen name reach the base class through the overrides at the end.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import app.ui.binding2.ToolbarRefreshBindingBase
import app.studio.upload.manager.ContentObserver
import app.studio.upload.manager.ControllerObserver
import app.studio.upload.manager.DeleteDialogObserver
import app.studio.upload.manager.EditorOpener
import app.studio.upload.manager.ErrorObserver
import app.studio.upload.manager.ManageControllerListener
import app.studio.upload.manager.UploadManagerViewModel
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.base.combineLatestPair
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * アップロードした動画の管理画面
 */
class UploadManagerActivity : BaseDataBindingActivity<ViewDataBinding>() {
    private val layoutId = R.layout.activity_upload_manager

    private val screenName = "manage_upload_movie"

    val viewModel: UploadManagerViewModel by viewModel()

    val navigationViewModel: MessageViewModel by viewModel()

    /**
     * Lazy creation puts off building the controller, and reading resources, until bindContent
     * first asks for its adapter, after the activity exists.
     */
    val controller by lazy {
        UploadManageController(resources, ManageControllerListener(this))
    }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast assumes the inflated layout's binding is a ToolbarRefreshBindingBase; any other
        // binding class throws ClassCastException here.
        val contentBinding = binding as ToolbarRefreshBindingBase
        contentBinding.setViewModel(viewModel)
        contentBinding.toolbar.also {
            it.title = resources.getString(R.string.upload_manage)
            setSupportActionBar(it)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        contentBinding.recyclerView.adapter = controller.adapter
        viewModel.movies.combineLatestPair(viewModel.uploadAllowed).observe(this, ControllerObserver(this))
        // All three update streams are registered under the same tag string.
        viewModel.movieUpdates.observeWithTag(this, "upload_manager_observer", EditorOpener(this))
        viewModel.publishedUpdates.observeWithTag(this, "upload_manager_observer", DeleteDialogObserver(this))
        viewModel.error.observeWithTag(this, "upload_manager_observer", ErrorObserver(this))
        navigationViewModel.message.observe(this, ContentObserver(this, contentBinding))
    }

    /**
     * ActionBarのクリックイベント。
     *
     * @param item MenuItem
     * @return false:デフォルトの挙動に任せる
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home (up) arrow acts like back and returns true to consume the event;
        // other items return false so default handling runs.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun getScreenName(): String = screenName

    override val layoutResId: Int get() = layoutId

    companion object {
        const val defaultIndex = 0
    }
}
