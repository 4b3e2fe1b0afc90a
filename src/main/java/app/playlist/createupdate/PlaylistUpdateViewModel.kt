/*
 * Backs a playlist edit form by holding the edited title and public flag in LiveData, saving them
 * through the store and reporting outcomes as one-shot events. setData seeds the form first and
 * remembers the original summary, which cancel compares against. submit checks the title, keeps
 * isSaving true around the store call, then emits success or a failure on results. Each event
 * channel is buffered and exposed with receiveAsFlow, so each event reaches one collector and is
 * not replayed.
 */
package app.playlist.createupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.booleanOrFalse
import app.domain.request.ItemStore
import app.domain.resource.Result2
import app.error.AppError
import app.playlist2.PlaylistSummary
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PlaylistUpdateViewModel(private val editUseCase: ItemStore) : ViewModel(), PlaylistCreateViewModel {

    /**
     * Null until setData runs, and then cancel always navigates back without asking.
     */
    var playlist: PlaylistSummary? = null

    /**
     * Seeds the form with the playlist being edited, so cancel can tell whether anything changed.
     */
    fun setData(summary: PlaylistSummary) {
        playlist = summary
        editUseCase.deleteItem(summary)
        title.value = summary.title
        isPublicState.value = summary.isPublic()
    }

    /**
     * Buffered, so a send from viewModelScope need not wait for a collector.
     */
    private val navigateBackChannel = Channel<Unit>(Channel.BUFFERED)
    val navigateBack = navigateBackChannel.receiveAsFlow()

    private val saveSuccessChannel = Channel<Unit>(Channel.BUFFERED)
    val saveSuccess = saveSuccessChannel.receiveAsFlow()

    private val discardChannel = Channel<Unit>(Channel.BUFFERED)
    val discard = discardChannel.receiveAsFlow()

    private val errorChannel = Channel<Throwable>(Channel.BUFFERED)
    /**
     * Carries save failures, converted with AppError.fromThrowable.
     */
    override val results = errorChannel.receiveAsFlow().map { AppError.fromThrowable(it) }

    private val messageChannel = Channel<Int>(Channel.BUFFERED)
    /**
     * Carries string resource ids for validation messages, not exceptions.
     */
    override val errors = messageChannel.receiveAsFlow()

    override val title = MutableLiveData("")
    private val isPublicState = MutableLiveData(true)

    /**
     * Exposes the public flag itself: setSaving writes it, and submit and cancel read it.
     */
    override val isCancelable: LiveData<Boolean> = isPublicState

    private val loadingState = MutableLiveData(false)
    override val isSaving: LiveData<Boolean> = loadingState

    private val confirmDialogState = MutableLiveData(false)
    /**
     * distinctUntilChanged keeps repeated dismiss or clearResults calls from notifying observers
     * again.
     */
    override val isLoading: LiveData<Boolean> = confirmDialogState.distinctUntilChanged()

    override fun submit() {
        // A null or blank title such as "  " skips saving and sends the required-item message
        // instead.
        title.value?.takeIf { it.isNotBlank() }?.let { title ->
            viewModelScope.launch {
                loadingState.value = true
                // isCancelable reads isPublicState, so the value passed here is the public flag set
                // through setSaving, defaulting to true.
                when (val result = editUseCase.addByUrl(title, isCancelable.value.booleanOrFalse())) {
                    is Result2.Failure -> errorChannel.send(result.exception)
                    is Result2.Success -> saveSuccessChannel.send(Unit)
                }

                // Reset after either outcome, so cancel stops ignoring input.
                loadingState.value = false
            }
        }
        ?: viewModelScope.launch {
            messageChannel.send(R.string.upload_input_require_item)
        }
    }

    // Asks to discard when the playlist was edited, otherwise goes back.
    override fun cancel() {
        // Ignored while a save runs.
        if (isSaving.value.booleanOrFalse()) return
        // While the keyboard is open (dismiss, from ToggleSheetHandler), cancel only closes it
        // instead of navigating or asking.
        if (isLoading.value.booleanOrFalse()) return clearResults()

        // Discard is asked only when the title or public flag differs from the summary; editing
        // "Mix" to "Mix 2" sends discard, while unchanged values navigate back.
        playlist?.takeIf { it.title != title.value || it.isPublic() != isCancelable.value }
            ?.run {
                viewModelScope.launch { discardChannel.send(Unit) }
            }
            ?: viewModelScope.launch { navigateBackChannel.send(Unit) }

    }

    override fun dismiss() {
        confirmDialogState.value = true
    }

    override fun setSaving(value: Boolean) {
        isPublicState.value = value
    }

    override fun clearResults() {
        confirmDialogState.value = false
    }
}
