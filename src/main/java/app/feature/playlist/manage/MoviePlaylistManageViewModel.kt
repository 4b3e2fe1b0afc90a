/*
 * Drives a movie playlist management screen by merging the playlist data from
 * playlistManageUseCase with the favourite flag from movieFavoriteManageUseCase into one
 * PagingResource, which is exposed as playlist. User actions (setPremiumOnly, cancel, open) first
 * check the saving flag and whether playlistManageUseCase.isBusy() or
 * movieFavoriteManageUseCase.isEnabled holds. They then either emit a one-shot event or push a
 * confirmation dialog whose Yes button runs the deferred action. Each event travels through its
 * own buffered Channel that the UI reads with receiveAsFlow, so each value reaches a single
 * collector. save awaits both save calls and ends in a save-completed, dismiss or error event.
 */
package app.feature.playlist.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.awaitBoth
import app.base.booleanOrFalse
import app.data.login.SettingsSource
import app.dialog.text.TextDialogViewData
import app.dialog.text.TextDialogViewData.Button
import app.domain.request.FileRequests
import app.domain.request.PremiumChecker
import app.domain.resource.PagingResource
import app.domain.resource.Result2
import app.domain.resource.getOrThrow
import app.domain.settings.ReadyCheck
import app.error.AppError
import app.poll.history2.Message2
import app.playlist2.ItemType
import app.playlist2.PlaylistWithSpecified
import app.text.ResStringResource
import app.text.UiText
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MoviePlaylistManageViewModel(
    internal val playlistManageUseCase: FileRequests,
    internal val movieFavoriteManageUseCase: SettingsSource,
    internal val playlistUseTargetCheckUseCase: PremiumChecker,
    private val googlePlayServiceCheckUseCase: ReadyCheck
) : ViewModel(), PlaylistManageViewModel {
    override val type: ItemType = ItemType.Movie
    /**
     * True only while doSave runs; setPremiumOnly, cancel and open return early during that time,
     * and the same LiveData is exposed as isEmpty.
     */
    private val saving = MutableLiveData(false)
    private val premiumOnly: LiveData<Boolean> = playlistUseTargetCheckUseCase.isPremiumOnly().asLiveData()

    /**
     * BUFFERED lets events queue until the UI starts collecting, so a send from a launched
     * coroutine does not wait for a collector unless the buffer is full.
     */
    private val cancelEvents = Channel<Unit>(BUFFERED)
    internal val retryChannel = Channel<Unit>(BUFFERED)
    private val saveCompletedEvents = Channel<Unit>(BUFFERED)
    private val dialogEvents = Channel<TextDialogViewData>(BUFFERED)
    private val newPlaylistEvents = Channel<Unit>(BUFFERED)
    private val favoriteStateEvents = Channel<Boolean>(BUFFERED)
    internal val resultEvents = Channel<Message2>(BUFFERED)
    private val errorEvents = Channel<Throwable>(BUFFERED)

    /**
     * Each Throwable sent on errorEvents is converted to an AppError when the collector receives
     * it.
     */
    val errors: Flow<AppError> = errorEvents.receiveAsFlow().map { AppError.fromThrowable(it) }

    private val playlistState = MutableLiveData<PagingResource<MoviePlaylistManageViewData>>()
    val playlist: LiveData<PagingResource<MoviePlaylistManageViewData>> = playlistState

    internal var saveRequested = false

    init {
        // combine emits whenever either source emits, pairing the new value with the latest value
        // of the other source, so the screen updates on a playlist change or a favourite change
        // alone.
        playlistManageUseCase.data
            .combine(movieFavoriteManageUseCase.data) { playlist, isFavorite ->
                playlist.combine(isFavorite, PlaylistFavoriteZipper)
            }
            .onEach {
                playlistState.value = it
                // A resource carrying an exception still updates playlist and also reports that
                // exception once on errors.
                it.exception?.let { e -> errorEvents.send(e) }
            }
            .launchIn(viewModelScope)
    }

    override val itemsFlow: Flow<TextDialogViewData> get() = dialogEvents.receiveAsFlow()

    /**
     * Pairs the playlists with the favourite flag.
     */
    private object PlaylistFavoriteZipper : Function2<List<PlaylistWithSpecified>, Boolean, MoviePlaylistManageViewData> {
        override fun invoke(playlist: List<PlaylistWithSpecified>, favoriteEnabled: Boolean) = MoviePlaylistManageViewData(
            isFavorite = favoriteEnabled,
            playlists = playlist
        )
    }

    /**
     * With skipChangedCheck false and pending changes, the dialog's Yes calls this again with
     * true, which skips the check so the dialog does not reappear. A null premium flag does
     * nothing. True emits on navigationEvents, and false emits the inverse of isReady() on
     * loadingFlow.
     */
    override fun setPremiumOnly(skipChangedCheck: Boolean) {
        if (saving.value.booleanOrFalse()) return
        if (!skipChangedCheck && (playlistManageUseCase.isBusy() || movieFavoriteManageUseCase.isEnabled)) {
            viewModelScope.launch { dialogEvents.send(createDialog { setPremiumOnly(true) }) }
            return
        }
        playlistUseTargetCheckUseCase.getPremiumFlag()?.let {
            viewModelScope.launch {
                if (it) newPlaylistEvents.send(Unit) else favoriteStateEvents.send(!googlePlayServiceCheckUseCase.isReady())
            }
        }
    }

    /**
     * saving is set and cleared on the main thread around doSave, so observers see true for the
     * whole save.
     */
    override fun save() {
        viewModelScope.launch {
            saving.value = true
            doSave()
            saving.value = false
        }
    }

    override val dismissEvents: Flow<Unit> get() = cancelEvents.receiveAsFlow()

    /**
     * With nothing pending, this dismisses at once; otherwise dismissal waits for the user to
     * confirm in the dialog.
     */
    override fun cancel() {
        if (saving.value.booleanOrFalse()) return
        if (!playlistManageUseCase.isBusy() && !movieFavoriteManageUseCase.isEnabled) {
            viewModelScope.launch { cancelEvents.send(Unit) }
            return
        }

        viewModelScope.launch { dialogEvents.send(createDialog { cancelEvents.send(Unit) }) }
    }

    override val retryEvents: Flow<Unit> get() = retryChannel.receiveAsFlow()

    override val loadingFlow: Flow<Boolean> get() = favoriteStateEvents.receiveAsFlow()

    override val loginEvents: Flow<Unit> get() = saveCompletedEvents.receiveAsFlow()

    override val isEmpty: LiveData<Boolean> get() = saving

    override val isPremiumOnly: LiveData<Boolean> get() = premiumOnly

    override val navigationEvents: Flow<Unit> get() = newPlaylistEvents.receiveAsFlow()

    /**
     * The dialog cannot be dismissed by tapping outside it. Yes launches the given action in
     * viewModelScope, and No emits on retryEvents instead of running the action.
     */
    private fun createDialog(action: suspend () -> Unit): TextDialogViewData {
        return TextDialogViewData(
            title = ResStringResource.of(R.string.add_to, ResStringResource(R.string.movie)),
            message = ResStringResource.of(R.string.message_confirm_setting_no_update),
            cancelable = false,
            positiveButton = Button(
                label = ResStringResource(R.string.yes),
                listener = { viewModelScope.launch { action() } }
            ),
            negativeButton = Button(
                label = ResStringResource(R.string.no),
                listener = { viewModelScope.launch { retryChannel.send(Unit) } }
            )
        )
    }

    /**
     * Any Throwable from either save lands in the catch and is sent to errors. For example, a
     * playlist result of false with a favourite result of true emits on loginEvents, while two
     * false results emit on dismissEvents.
     */
    private suspend fun doSave() {
        val result = try {
            Result2.Success(awaitBoth({ playlistSave() }, { favoriteSave() }))
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
        when (result) {
            is Result2.Failure -> errorEvents.send(result.exception)
            is Result2.Success -> {
                val (playlistSaved, favoriteSaved) = result.value
                if (playlistSaved || favoriteSaved) {
                    saveCompletedEvents.send(Unit)
                } else {
                    cancelEvents.send(Unit)
                }
            }
        }
    }

    /**
     * getOrThrow turns a failed result into an exception, which doSave catches and reports.
     */
    private suspend fun playlistSave(): Boolean = playlistManageUseCase.checkStatus().getOrThrow()

    private suspend fun favoriteSave(): Boolean = movieFavoriteManageUseCase.checkEnabled().getOrThrow()

    /**
     * When changes are pending, the generic confirm dialog replaces messageRes. Either way, Yes
     * emits requestType on resultEvents, and in the plain dialog No does nothing.
     */
    fun open(requestType: Message2, messageRes: UiText) {
        if (saving.value.booleanOrFalse()) return
        val message = if (playlistManageUseCase.isBusy() || movieFavoriteManageUseCase.isEnabled) {
            createDialog { resultEvents.send(requestType) }
        } else {
            TextDialogViewData(
                title = null,
                message = messageRes,
                cancelable = true,
                positiveButton = Button(ResStringResource(R.string.yes)) {
                    viewModelScope.launch { resultEvents.send(requestType) }
                },
                negativeButton = Button(ResStringResource(R.string.no)) {}
            )
        }

        viewModelScope.launch {
            dialogEvents.send(message)
        }
    }
}
