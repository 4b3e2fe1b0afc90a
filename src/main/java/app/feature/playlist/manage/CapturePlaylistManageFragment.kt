/*
 * On the first bind the fragment attaches the view model's playlist use case to the capture id
 * from its arguments and starts a refresh; later binds reuse what the view model already holds.
 * The list controller's clicks become use-case calls launched in the view-model scope, so they
 * finish even if the view goes away. The view model's playlists feed the controller, errors appear
 * as snackbars and view-model messages go to the router, each observed or collected only while the
 * view lives.
 */
package app.feature.playlist.manage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.BaseDataBindingFragment
import app.dialog.text.TextDialogViewData
import app.nav.MainRouter
import app.playlist.databinding.SaveFormBinding
import app.playlist.ui.setSelected
import app.playlist.ui.setupBottomSheet
import app.playlist.ui2.StateFlag
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.text.ResStringResource
import com.google.android.material.snackbar.Snackbar
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.manage.CapturePlaylistManageController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The capture tab of the playlist dialog: the capture's playlists with checkboxes, saved through
 * the shared bottom sheet.
 */
class CapturePlaylistManageFragment : BaseDataBindingFragment<SaveFormBinding>(), StateFlag {

    /**
     * A missing argument gives an empty id, not null; the arguments are read on first use.
     */
    private val captureIdArg: String by lazy { arguments?.getString("capture_id").orEmpty() }
    private val viewModel: CapturePlaylistManageViewModel by viewModel()
    private val playlistNavigator by inject<MainRouter>()

    /**
     * Created in bindContent and read by the playlists observer, which must not fire before
     * bindContent has run.
     */
    private lateinit var controller: CapturePlaylistManageController

    private val controllerListener = object : CapturePlaylistManageController.Listener {

        override fun onRetryLoadPlaylists() {
            // Launched in the view-model scope, so the reload keeps running after the view is
            // destroyed.
            viewModel.viewModelScope.launch { viewModel.playlistManageUseCase.refresh() }
        }

        override fun onLoadMorePlaylists() {
            viewModel.viewModelScope.launch { viewModel.loadMoreCoroutine() }
        }

        override fun onDismiss() {
            viewModel.setSelected()
        }

        override fun onRemoveRequested(playlist: PlaylistSummary) {
            viewModel.playlistManageUseCase.detach(playlist)
        }

        override fun onPlayRequested(playlist: PlaylistSummary) {
            viewModel.playlistManageUseCase.select(playlist)
        }

        override fun onPremiumAppeal() {
            // Asks first, then opens the playlists screen through the message channel.
            val confirm = TextDialogViewData.create(
                message = ResStringResource(R.string.confirm_open_playlists),
                yesListener = { viewModel.viewModelScope.launch { viewModel.openPlaylistDataCoroutine() } }
            )
            // The confirm data travels through openPlaylistCoroutine; only the dialog's yes button
            // launches openPlaylistDataCoroutine.
            viewModel.viewModelScope.launch { viewModel.openPlaylistCoroutine(confirm) }
        }
    }

    override val layoutResId: Int get() = R.layout.fragment_playlist_manage

    override fun bindContent(binding: SaveFormBinding, savedInstanceState: Bundle?) {
        // The view model outlives the view, so the content is set and fetched only once.
        if (!viewModel.isDirty) {
            viewModel.isDirty = true
            // Attaching first binds the use case to this capture, so the refresh below loads its
            // playlists.
            viewModel.playlistManageUseCase.attach(ItemType.Capture, captureIdArg)
            viewModel.viewModelScope.launch { viewModel.playlistManageUseCase.refresh() }
        }

        binding.setViewModel(viewModel)
        controller = CapturePlaylistManageController(resources, controllerListener)
        binding.recyclerView.adapter = controller.adapter
        // Prefers the parent fragment, then the host context; null when neither implements
        // DialogCallback.
        val target = (parentFragment as? DialogCallback) ?: (context as? DialogCallback)
        setupBottomSheet(
                binding = binding,
                viewModel = viewModel,
                navigator = target,
                activity = requireActivity(),
                owner = viewLifecycleOwner
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.playlists.observe(viewLifecycleOwner) { data ->
            controller.setData(data)
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next view.
        viewModel.errorDialogs.onEach { error ->
            Snackbar.make(binding.root, error.getErrorMessage(), Snackbar.LENGTH_SHORT).show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // receiveAsFlow hands each message to one collector only, so a message is opened once.
        viewModel.messages.receiveAsFlow().onEach { message ->
            playlistNavigator.openWithOption(requireActivity(), message)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Reports false when detached; otherwise the back key asks the view model to cancel.
     */
    override fun isSelected(): Boolean {
        if (isAdded.not()) return false
        // Cancelling happens as a side effect of the query; returning true reports the key as
        // handled.
        viewModel.cancel()
        return true
    }
}
