/*
 * A view model for a capture playlist management screen that turns calls to save, cancel and
 * setPremiumOnly into one-shot events on buffered channels, each exposed as a flow through
 * receiveAsFlow. The init block copies playlistManageUseCase.data into playlists and forwards any
 * resource exception to errors, which errorDialogs maps to AppError. savingState is true while
 * save runs, and during that time cancel and setPremiumOnly return at once. When
 * playlistManageUseCase.isBusy() is true, cancel and setPremiumOnly first send a confirm dialog,
 * and the step goes on only from its Yes button.
 */
package app.feature.playlist.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.booleanOrFalse
import app.dialog.text.TextDialogViewData
import app.domain.request.FileRequests
import app.domain.request.PremiumChecker
import app.domain.resource.PagingResource
import app.domain.resource.Result2
import app.domain.settings.ReadyCheck
import app.error.AppError
import app.poll.history2.Message2
import app.playlist2.ItemType
import app.playlist2.PlaylistWithSpecified
import app.text.ResStringResource
import app.text.appendSentTo
import app.text.toResStringResource
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CapturePlaylistManageViewModel(
    internal val playlistManageUseCase: FileRequests,
    private val playlistUseTargetCheckUseCase: PremiumChecker,
    private val googlePlayServiceCheckUseCase: ReadyCheck
) : ViewModel(),
    PlaylistManageViewModel {

    override val type = ItemType.Capture
    /**
     * Exposed as isEmpty; it is true only while save waits on checkStatus.
     */
    private val savingState = MutableLiveData(false)

    /**
     * With BUFFERED capacity, send returns without suspending until the buffer fills, so events
     * sent before the screen starts collecting are kept rather than dropped.
     */
    private val cancelEvents = Channel<Unit>(Channel.BUFFERED)
    private val closeEvents = Channel<Unit>(Channel.BUFFERED)
    private val saveSuccessEvents = Channel<Unit>(Channel.BUFFERED)
    internal val confirmDialogEvents = Channel<TextDialogViewData>(Channel.BUFFERED)
    private val createEvents = Channel<Unit>(Channel.BUFFERED)
    private val saveEnabledEvents = Channel<Boolean>(Channel.BUFFERED)
    internal val messages = Channel<Message2>(Channel.BUFFERED)

    private val errors = Channel<Throwable>(Channel.BUFFERED)

    /**
     * Every read gives a new flow over the same channel; a cancelled collection leaves the channel
     * open, so a recreated screen can collect again, and each event goes to one collector.
     */
    override val itemsFlow: Flow<TextDialogViewData>
        get() = confirmDialogEvents.receiveAsFlow()

    override val dismissEvents: Flow<Unit>
        get() = cancelEvents.receiveAsFlow()
    override val retryEvents: Flow<Unit>
        get() = closeEvents.receiveAsFlow()
    override val navigationEvents: Flow<Unit>
        get() = createEvents.receiveAsFlow()
    override val loadingFlow: Flow<Boolean>
        get() = saveEnabledEvents.receiveAsFlow()

    val errorDialogs: Flow<AppError> = errors
        .receiveAsFlow()
        .map(AppError.AppErrorMapper::fromThrowable)
    override val isEmpty: LiveData<Boolean> = savingState
    override val loginEvents: Flow<Unit>
        get() = saveSuccessEvents.receiveAsFlow()

    /**
     * asLiveData collects isPremiumOnly() only while this LiveData has active observers.
     */
    override val isPremiumOnly = playlistUseTargetCheckUseCase
        .isPremiumOnly()
        .asLiveData()

    private val playlistsState = MutableLiveData<PagingResource<List<PlaylistWithSpecified>>>()
    val playlists: LiveData<PagingResource<List<PlaylistWithSpecified>>> = playlistsState

    init {
        playlistManageUseCase
            .data
            .onEach {
                // launchIn(viewModelScope) collects on the main dispatcher, so setting value
                // directly is allowed here.
                playlistsState.value = it
                val error = it.exception
                if (error != null) {
                    // send can suspend once the buffer is full, which pauses collection of further
                    // data until errorDialogs is read.
                    errors.send(
                        error
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    override fun setPremiumOnly(skipChangedCheck: Boolean) {
        if (savingState.value.booleanOrFalse()) {
            return
        }
        // The Yes button calls back with skipChangedCheck true, so the busy check is not repeated
        // and the dialog is not shown a second time.
        if (!skipChangedCheck && playlistManageUseCase.isBusy()) {
            viewModelScope.launch {
                val viewData = confirmDialogViewData {
                    setPremiumOnly(true)
                }
                confirmDialogEvents.send(viewData)
            }
            return
        }
        val shouldRequestOverlay = playlistUseTargetCheckUseCase
            .getPremiumFlag()

        // A null flag sends no event at all.
        if (shouldRequestOverlay == null) {
            return
        }
        viewModelScope.launch {
            // True sends navigationEvents; false sends loadingFlow with the negation of isReady(),
            // e.g. isReady() false gives send(true).
            if (shouldRequestOverlay) {
                createEvents.send(Unit)
            } else {
                val shouldRequestService = !googlePlayServiceCheckUseCase.isReady()
                saveEnabledEvents.send(shouldRequestService)
            }
        }
    }

    override fun save() {
        viewModelScope.launch {
            // Set before the suspending checkStatus call, so cancel and setPremiumOnly calls made
            // in the meantime are ignored.
            savingState.value = true
            when (val result = playlistManageUseCase.checkStatus()) {
                is Result2.Success -> {
                    // A Success of true goes to loginEvents and false to dismissEvents; a Failure
                    // goes to errorDialogs.
                    if (result.value) {
                        saveSuccessEvents.send(Unit)
                    } else {
                        cancelEvents.send(Unit)
                    }
                }
                is Result2.Failure -> {
                    errors.send(result.exception)
                }
            }
            // Cleared after the result event is sent, which ends the guard in cancel and
            // setPremiumOnly.
            savingState.value = false
        }
    }

    override fun cancel() {
        if (savingState.value.booleanOrFalse()) {
            return
        }
        // When busy, dismissEvents is sent only after the user taps Yes; otherwise it is sent
        // right away.
        if (playlistManageUseCase.isBusy()) {
            val viewData = confirmDialogViewData {
                cancelEvents.send(Unit)
            }
            viewModelScope.launch {
                confirmDialogEvents.send(viewData)
            }
        } else {
            viewModelScope.launch {
                cancelEvents.send(Unit)
            }
        }
    }

    var isDirty: Boolean = false

    // Builds the "discard unsaved changes?" confirmation dialog; only the Yes button runs the given
    // action, No sends the retry event, which shows the sheet again if it was dragged away.
    private fun confirmDialogViewData(listen: suspend () -> Unit) = TextDialogViewData(
        title = R.string.add_to appendSentTo ResStringResource(R.string.capture),
        message = R.string.message_confirm_setting_no_update.toResStringResource(),
        cancelable = false,
        positiveButton = TextDialogViewData.Button(ResStringResource(R.string.yes)) {
            // Runs listen in viewModelScope, so the action is cancelled together with the view
            // model.
            viewModelScope.launch {
                listen()
            }
        },
        negativeButton = TextDialogViewData.Button(ResStringResource(R.string.no)) {
            viewModelScope.launch {
                closeEvents.send(Unit)
            }
        }
    )
}
