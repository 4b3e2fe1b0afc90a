/*
 * Runs a playlist create form: the title and a public flag live in LiveData, submit checks the
 * title and calls the fetcher in viewModelScope, and each outcome leaves as a one-shot event
 * through a buffered channel. A dialog flag, set by dismiss and cleared by clearResults, and a
 * loading flag set around the request both steer cancel. While loading, cancel does nothing, and
 * an open dialog is closed first. Only after that does cancel emit a dismiss or back event. type
 * and contentId are lateinit and must be set before submit.
 */
package app.playlist.createupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.booleanOrFalse
import app.domain.request.SummaryFetcher
import app.domain.resource.Result2
import app.error.AppError
import app.playlist2.ItemType
import app.playlist2.PlaylistContent
import app.playlist2.PlaylistSummary
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Each one-shot event travels through its own buffered channel exposed by receiveAsFlow, so a
 * recreated view can collect again, each event going to one collector, and sends from
 * viewModelScope do not suspend while the buffer has room.
 */
class PlaylistCreateViewModel2(private val createUseCase: SummaryFetcher) : ViewModel(), PlaylistCreateViewModel {

  private val dismissEvents = Channel<Unit>(Channel.BUFFERED)

  val dismissEventsFlow = dismissEvents.receiveAsFlow()
  private val submitResults = Channel<PlaylistSummary>(Channel.BUFFERED)

  val submitResultsFlow = submitResults.receiveAsFlow()
  private val backEvents = Channel<Unit>(Channel.BUFFERED)

  val backEventsFlow = backEvents.receiveAsFlow()

  private val errorEvents = Channel<Throwable>(Channel.BUFFERED)

  /**
   * Each Throwable is converted to AppError only as it is collected.
   */
  private val errorEventFlow = errorEvents.receiveAsFlow().map { AppError.fromThrowable(it) }

  private val messageEvents = Channel<Int>(Channel.BUFFERED)

  private val messageEventFlow = messageEvents.receiveAsFlow()

  override val title = MutableLiveData("")

  val publicFlag = MutableLiveData(true)

  /**
   * Cancelability is read straight from the public flag, with no state of its own.
   */
  override val isCancelable: LiveData<Boolean> get() = publicFlag

  override fun setSaving(isPublic: Boolean) {
    publicFlag.value = isPublic
  }

  /**
   * Carries string resource ids from title validation, while results carries AppError from failed
   * requests.
   */
  override val errors: Flow<Int> get() = messageEventFlow

  override val results: Flow<AppError> get() = errorEventFlow

  override fun dismiss() {
    dialogVisible.value = true
  }

  override fun clearResults() {
    dialogVisible.value = false
  }

  override val isLoading: LiveData<Boolean> get() {
    return dialogVisibleDistinct
  }

  override val isSaving: LiveData<Boolean> get() {
    return loadingLive
  }

  override fun cancel() {
    // A request in flight blocks cancel entirely.
    if (loadingLive.value == true) return
    if (dialogVisibleDistinct.value == true) {
      dialogVisible.value = false
      return
    }
    val title = title.value
    // Only the untouched state, an empty title with the flag still true, emits dismiss. For
    // example, title "" with flag true gives dismiss, but title "a" or flag false gives back.
    if (title.isNullOrEmpty() && publicFlagLive.value == true) {
      viewModelScope.launch {
        dismissEvents.send(Unit)
      }
    } else {
      viewModelScope.launch {
        backEvents.send(Unit)
      }
    }
  }

  private val publicFlagLive: LiveData<Boolean> = publicFlag

  private val loading = MutableLiveData(false)

  private val loadingLive: LiveData<Boolean> = loading

  private val dialogVisible = MutableLiveData(false)

  /**
   * Observers are notified only when the dialog flag actually changes value.
   */
  private val dialogVisibleDistinct: LiveData<Boolean> = dialogVisible.distinctUntilChanged()

  lateinit var type: ItemType

  lateinit var contentId: String

  override fun submit() {
    title.value.let {
      // A blank title such as "  " sends a message id and starts no request.
      if (it.isNullOrBlank()) {
        viewModelScope.launch {
          messageEvents.send(R.string.upload_input_require_item)
        }
        return
      }
      viewModelScope.launch {
        loading.value = true
        // The public flag goes through booleanOrFalse before reaching the fetcher.
        when (val it = createUseCase.fetchSummary(type, it, publicFlagLive.value.booleanOrFalse(), contentId)) {
          is Result2.Failure -> {
            errorEvents.send(it.exception)
          }
          is Result2.Success -> {
            // The success value is cast to PlaylistContent, and only its summary is emitted.
            val result = (it.value as PlaylistContent).summary
            submitResults.send(result)
          }
        }
        // Cleared only after the result has been queued, so cancel stays blocked for the whole
        // request.
        loading.value = false
      }
    }
  }
}
