/*
 * Wires the movie edit screen. bindContent gives the binding the editor view model and attaches
 * click listeners to the toolbar, cover panel, save and delete buttons. It then routes the view
 * model's error, navigation, done and public-status events, and the shared message view model's
 * messages, to observers. The listeners and observers get this activity, so they reach the view
 * models, navigator, launcher and router through its public members. The editor view model is
 * built with the intent extras as its saved state.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor

import android.os.Bundle
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.nav.ActivityLauncher
import app.nav.NavigatorActions
import app.nav.StateRouter
import app.studio.upload.editor.listeners.CoverPickClickListener
import app.studio.upload.editor.listeners.DeleteMovieClickListener
import app.studio.upload.editor.listeners.EditorStateObserver
import app.studio.upload.editor.listeners.ErrorObserver
import app.studio.upload.editor.listeners.PublicStatusObserver
import app.studio.upload.editor.listeners.UploadClickListener
import app.studio.upload.editor.listeners.UploadEditorViewModel
import app.ui.binding2.ScrollSettingsBinding
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EditorObserver
import unnamed.UploadEditorClickListener

/**
 * Edits a movie uploaded from the studio: title, introduction, thumbnail, game, public status and
 * monetization; the movie can also be deleted. The movie comes in the "extra_movie" extra, which
 * the view model reads from its saved state.
 */
class UploadEditorActivity : BaseDataBindingActivity<ScrollSettingsBinding>() {

    override val layoutResId: Int = R.layout.activity_upload_editor

    /**
     * intent.extras is null when the activity starts without extras; the empty Bundle still gives
     * the view model a state to read, with no movie in it.
     */
    val viewModel: UploadEditorViewModel by viewModel(state = { intent.extras ?: Bundle() })
    val messageViewModel: MessageViewModel by viewModel()
    val navigatorActions: NavigatorActions by inject()
    val activityLauncher: ActivityLauncher by inject()
    /**
     * Holds the Koin lazy itself; stateRouter reads its value on each access, so the router is
     * resolved on the first read rather than when the activity is created.
     */
    val stateRouterLazy = inject<StateRouter>()
    val stateRouter: StateRouter get() = stateRouterLazy.value

    fun getEditorViewModel(): UploadEditorViewModel = viewModel

    override fun bindContent(binding: ScrollSettingsBinding, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.toolbarView.setNavigationOnClickListener(UploadEditorClickListener(0, this))
        // The cover panel's root view is both the click target and the view handed to the
        // listener.
        binding.imagePanel.root.let { it.setOnClickListener(CoverPickClickListener(it, this)) }
        binding.saveButton.setOnClickListener(UploadClickListener(binding.saveButton, this))
        binding.cancelButton.setOnClickListener(DeleteMovieClickListener(binding.cancelButton, this))

        viewModel.errorEvent.observe(this, ErrorObserver(this))
        // Picking a game opens the game setting screen; a finished save or delete goes back.
        viewModel.navigateEvent.observe(this, EditorObserver<Unit>(0, this))
        viewModel.doneEvent.observe(this, EditorObserver<Unit>(1, this))
        viewModel.isPublic.observe(this, PublicStatusObserver(binding))
        // EditorStateObserver also gets the binding, so a message can change the form's views as
        // well as the activity.
        messageViewModel.message.observe(this, EditorStateObserver(this, binding))
    }

    companion object {
        /** Request code of a screen opened for no result. */
        const val REQUEST_NONE = -1
    }
}
