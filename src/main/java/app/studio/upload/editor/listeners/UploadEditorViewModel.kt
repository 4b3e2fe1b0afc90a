/*
 * Backs the upload edit screen. It holds one editable LiveData per movie field and fills them from
 * the movie passed in saved state, then again from a fresh fetch. It derives state, a flag that
 * turns true once any field differs from the latest known movie. Monetization and comment toggles
 * go to monetizeCheck, whose LiveData are re-exposed under EditorContract names. currentMovie
 * follows movieLiveData so comparisons use the newest copy. The init block registers every source
 * before populateFields runs, and collects state so those sources fire without a UI observer.
 */
package app.studio.upload.editor.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.combineLatestPair
import app.base.orFalse
import app.support.util.LiveEvent
import app.core.util.ContextContainer
import app.feed.game.GameFlagSource
import app.feed.game.GameLoader
import app.feed.game.GameSessionStore
import app.feed.game.GameStore
import app.feed.game.GameSubmitter
import app.feed.game.GameUpdater
import app.feed.game.GameValidator
import app.ui.viewmodel.EditorContract
import app.ui.viewmodel.MovieSource
import app.model.membership.AccessTier
import app.domain.resource.Result2
import app.movie.upload.EditPermission
import app.movie.upload.MyUploadedMovie
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

class UploadEditorViewModel(
    stateHandle: SavedStateHandle,
    creatorsCheckUseCase: GameValidator,
    selectablePublicTypeUseCase: GameFlagSource,
    private val monetizeCheck: GameStore,
    private val getUseCase: GameLoader,
    val updateUseCase: GameUpdater,
    val deleteUseCase: GameSubmitter,
    watchUseCase: GameSessionStore
) : ViewModel(), EditorContract {
    /**
     * Reads the movie passed under "extra_movie"; the !! throws if the saved state has no such
     * entry, so the screen has to be opened with it.
     */
    val initialMovie = stateHandle.get<MyUploadedMovie>("extra_movie")!!
    @JvmField val movieLiveData = watchUseCase.movie.asLiveData()

    override val title = MutableLiveData<String>()
    override val description = MutableLiveData<String>()
    val thumbnailSource = MutableLiveData<MediaSource?>(null)
    /**
     * Gallery picks and network thumbnails map to their MovieSource counterparts; null or any
     * other source yields no preview.
     */
    @JvmField val thumbnailPreview = thumbnailSource.map {
        when (it) {
            is MediaSource.Network -> MovieSource.Network2(it.url)
            is MediaSource.Gallery -> MovieSource.Gallery(it.path)
            else -> null
        }
    }
    @JvmField val firstTag = MutableLiveData<String?>()
    val isPublicFlag = MutableLiveData<Boolean>()
    val visibilityType = MutableLiveData<AccessTier>()
    @JvmField val monetizeState = monetizeCheck.game
    val recordedDate = MutableLiveData<Date?>()
    val isEnabledFlag = MutableLiveData(false)
    @JvmField val isSaving = MutableLiveData(false)
    val messageRes = LiveEvent<Int>()
    @JvmField val loadingFlag = MutableLiveData(false)

    /**
     * Read once from global resources when the view model is built.
     */
    override val titleMaxLength = ContextContainer.resources.getInteger(R.integer.title_max_length)
    private val movieType = monetizeCheck.state

    override val monetizeEnabled = monetizeCheck.isFinished
    override val monetizable = monetizeCheck.isSaving
    @JvmField val isSubscribed = monetizeCheck.isReady
    private val isCreator = MutableLiveData<Boolean>(creatorsCheckUseCase.isValid())
    private val selectablePublic = selectablePublicTypeUseCase.isFlagged
    /**
     * True only when the latest values of both are true; the public flag alone is not enough.
     */
    val publicAndSelectable = combineLatestPair(selectablePublic, isPublicFlag)
        .map { (selectable, public) -> public && selectable }
    val errorEvent = LiveEvent<Throwable>()
    val doneEvent = LiveEvent<Unit>()
    /**
     * Starts false and latches: every source handler ORs in isFormValid(), so once any field
     * differs from currentMovie the flag stays true even if the user undoes the edit.
     */
    val state = MediatorLiveData<Boolean>().apply { value = false }
    @JvmField val navigateEvent = LiveEvent<Unit>()
    @JvmField val finishEvent = LiveEvent<Unit>()

    /**
     * Starts as the saved-state movie and is replaced by every non-null emission of movieLiveData.
     */
    private var currentMovie: MyUploadedMovie = initialMovie

    override val enabled: LiveData<Boolean> = isEnabledFlag
    override val creator: LiveData<Boolean> = isCreator
    override val visibility: LiveData<AccessTier> = visibilityType
    override val isPublic: LiveData<Boolean> = isPublicFlag
    override val categories: LiveData<EditPermission> = movieType

    init {
        // 比較対象として最新の動画情報を保持
        state.addSource(movieLiveData) { current ->
            currentMovie = current ?: return@addSource
        }

        // Example: with loaded title "A", typing "B" makes state true; typing "A" again keeps it
        // true because isFormValid() already returns true.
        state.addSource(title) {
            state.value = isFormValid() || it != currentMovie.title
        }
        state.addSource(description) {
            state.value = isFormValid() || it != currentMovie.introduction
        }
        // Only a Network source counts as unchanged, since populateFields always sets one; a
        // gallery pick or null marks the form changed.
        state.addSource(thumbnailSource) {
            state.value = isFormValid() || (it !is MediaSource.Network)
        }
        // Compares game ids, so a null game on both sides counts as unchanged.
        state.addSource(monetizeState) {
            state.value = isFormValid() || it?.game?.id != currentMovie.castGame?.game?.id
        }
        // Only the first tag is edited here; a movie without tags compares as null.
        state.addSource(firstTag) {
            state.value =
                isFormValid() || it != currentMovie.tags.getOrNull(0)
        }
        state.addSource(recordedDate) {
            state.value = isFormValid() || it != currentMovie.publishedAt
        }
        state.addSource(visibilityType) {
            state.value =
                isFormValid() || it != currentMovie.publicType
        }
        state.addSource(isPublicFlag) {
            state.value = isFormValid() || it != currentMovie.isPublic
        }
        state.addSource(monetizable) {
            state.value =
                isFormValid() || it != currentMovie.isEnabledYell
        }
        state.addSource(monetizeEnabled) {
            state.value =
                isFormValid() || it != currentMovie.isEnabledAd
        }

        // Fields are filled from the saved-state copy first, so the form shows data before the
        // fetch completes.
        watchUseCase.storeMovie(initialMovie, viewModelScope)
        populateFields(initialMovie)

        // 最新の動画情報を取得して反映する
        viewModelScope.launch {
            loadingFlag.value = true
            // On failure the fields keep the saved-state values and the exception goes to
            // errorEvent; loadingFlag is cleared after either branch.
            when (val result = getUseCase.fetchMovie(initialMovie.id)) {
                is Result2.Success -> populateFields(result.value)
                is Result2.Failure -> errorEvent.value = result.exception
            }
            loadingFlag.value = false
        }
        // Collecting state keeps the mediator active, which MediatorLiveData needs before its
        // source callbacks run; without it state would stay false until the UI observed it.
        state.asFlow().launchIn(viewModelScope)
        watchUseCase.status.onEach { doneEvent.value = null }
            .launchIn(viewModelScope)
    }

    /**
     * Forwards to monetizeCheck; this view model keeps no copy of the value.
     */
    override fun setMonetize(monetize: Boolean) {
        return monetizeCheck.setLoading(monetize)
    }

    override fun selectMembers() {
        visibilityType.value = AccessTier.MEMBER
    }

    override fun setPublic(public: Boolean) {
        isPublicFlag.value = public
    }

    override fun setComments(enabled: Boolean) {
        // Forwarded to monetizeCheck in the same way as setMonetize.
        return monetizeCheck.setSaving(enabled)
    }

    override fun selectAll() {
        visibilityType.value = AccessTier.ALL
    }

    /**
     * A null state reads as false.
     */
    fun isFormValid() = state.value.orFalse

    /**
     * A null movie is ignored. Otherwise each field is overwritten, which fires the state sources,
     * and monetization data is handed to monetizeCheck instead of a local LiveData.
     */
    fun populateFields(movie: MyUploadedMovie?) = when (movie) {
        null -> Unit
        else -> {
            title.value = movie.title
            description.value = movie.introduction
            thumbnailSource.value = MediaSource.Network(movie.thumbnailUrl)
            firstTag.value = movie.tags.getOrNull(0)
            recordedDate.value = movie.publishedAt
            visibilityType.value = movie.publicType
            isPublicFlag.value = movie.isPublic
            monetizeCheck.setMovie(movie)
        }
    }
}
