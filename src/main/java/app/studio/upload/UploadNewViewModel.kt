/*
 * Keeps the new-upload form's state as LiveData for data binding: the picked video and its cover,
 * the text fields, the publish time and visibility tier, and the game and monetize values held in
 * GameStateStore. Many values appear under two names, a field and an @JvmField alias or
 * EditorContract property that is the same object, so a write through one is seen through the
 * other. Derived values turn the cover source into MovieSource values and a placeholder flag, and
 * invert the submit flag for enabling. EditorContract's actions write the form's own fields or
 * forward to the store.
 */
package app.studio.upload

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.core.util.ContextContainer
import app.feed.game.GameCreator
import app.feed.game.GameStateStore
import app.feed.game.GameValidator
import app.model.membership.AccessTier
import app.movie.upload.CastGame
import app.movie.upload.EditPermission
import app.movie.upload.MyUploadedMovie
import app.support.util.LiveEvent
import app.ui.viewmodel.EditorContract
import app.ui.viewmodel.MovieSource
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.channels.Channel
import java.util.Date

/**
 * Form of the new-upload screen: the picked video and its cover, title, description, category
 * (tag), publish time, game, public status and monetize switches. Submitting ([handleSubmit])
 * creates the movie on the server and then hands it with the video to [uploadEvent], whose
 * observer starts sending the file.
 */
class UploadNewViewModel(
    val appContext: Context,
    val createUseCase: GameCreator,
    creatorsCheckUseCase: GameValidator,
    private val monetizeCheck: GameStateStore,
) : ViewModel(), EditorContract {

    /** The created movie and the video file to send for it. */
    data class UploadData(val movie: MyUploadedMovie, val uri: Uri)

    /** The picked video. */
    val movieUri = MutableLiveData<Uri?>()

    /** The cover: a frame of the picked video or an image from the gallery. */
    val uploadDataState = MutableLiveData<UploadSource?>()

    /** The frame taken from the picked video, or null when none could be read. */
    val coverBitmapData = MutableLiveData<Bitmap?>()

    /**
     * The latest "cover frame is being read" flag; submit waits for a false before encoding the
     * cover.
     */
    val coverChannel = Channel<Boolean>(Channel.CONFLATED)

    val titleData = MutableLiveData<String>()
    val descriptionData = MutableLiveData<String>()

    /** The category, sent as the movie's tag. */
    val errorData = MutableLiveData<String?>()

    /**
     * The same object as errorData, not a copy, published as a plain field for Java and layouts.
     */
    @JvmField
    val uploadDetail: MutableLiveData<String?> = errorData

    /** The publish time; null means now. */
    val publishedAt = MutableLiveData<Date?>()

    /**
     * The same object as publishedAt, so a time set through either name is seen by both.
     */
    @JvmField
    val uploadDetailOption: MutableLiveData<Date?> = publishedAt

    /**
     * Starts true, so a new upload is public until setPublic(false).
     */
    val isPublicData = MutableLiveData(true)
    /**
     * Starts at ALL; selectMembers and selectAll switch between the two tiers.
     */
    val publicType = MutableLiveData(AccessTier.ALL)

    /** The chosen game; the game-setting screen's result is stored in [monetizeCheck]. */
    val monetizeData: LiveData<CastGame> = monetizeCheck.game

    /**
     * selectedGame and castGame are both the store's game LiveData, so a game passed to setGame
     * reaches observers of either.
     */
    @JvmField
    val selectedGame: LiveData<CastGame> = monetizeData

    @JvmField
    val castGame: LiveData<CastGame> = monetizeData

    /** Yells are enabled (creator program). */
    val availableData: LiveData<Boolean> = monetizeCheck.isEnabled

    /** Ads are enabled (creator program). */
    val publicOnlyData: LiveData<Boolean> = monetizeCheck.isActive

    /** True while a submit runs. */
    val isCheckedData = MutableLiveData(false)

    /** Input errors found by the last submit. */
    val isLoadingData = MutableLiveData<Boolean?>()
    val isUploadingData = MutableLiveData<Boolean?>()
    val isFailedData = MutableLiveData<Boolean?>()
    val isVisibleData = MutableLiveData<Boolean?>()

    /** The "no video picked" error; picking a video clears it. */
    val isEnabledData = MutableLiveData(false)

    /**
     * The same LiveData as isEnabledData, typed read-only for observers.
     */
    @JvmField
    val movieError: LiveData<Boolean> = isEnabledData

    /** Message to show, as a string resource. */
    val movieErrorData = LiveEvent<Int>()
    val throwableEvent = LiveEvent<Throwable>()
    val uploadEvent = LiveEvent<UploadData>()

    /**
     * A null frame maps to a null source, so a failed read shows no video. The mapping runs only
     * while something observes the result.
     */
    @JvmField
    val selectedVideo: LiveData<MovieSource.Video?> = coverBitmapData.map { bitmap ->
        bitmap?.let { MovieSource.Video(it) }
    }

    /**
     * With no else branch, this when compiles only while its cases cover every UploadSource, so a
     * new kind of source needs a branch here.
     */
    @JvmField
    val movieSource: LiveData<MovieSource?> = uploadDataState.map { source ->
        when (source) {
            is UploadSource.GallerySource -> MovieSource.Gallery(source.path)
            is UploadSource.VideoSource -> MovieSource.Video(source.bitmap)
            null -> null
        }
    }

    @JvmField
    val thumbnailPlaceholderVisible: LiveData<Boolean> = uploadDataState.map { it == null }

    /**
     * uploading and overlayVisible are both the same LiveData as isCheckedData.
     */
    @JvmField
    val uploading: LiveData<Boolean> = isCheckedData

    @JvmField
    val overlayVisible: LiveData<Boolean> = isCheckedData

    /**
     * Inverts isCheckedData, so it starts true; enabled below is this same object.
     */
    @JvmField
    val gameSelectable: LiveData<Boolean> = isCheckedData.map { !it }

    /**
     * Read once, when the view model is built.
     */
    override val titleMaxLength: Int =
        ContextContainer.resources.getInteger(R.integer.title_max_length)
    override val title: MutableLiveData<String> = titleData
    override val description: MutableLiveData<String> = descriptionData
    override val enabled: LiveData<Boolean> = gameSelectable
    override val isPublic: LiveData<Boolean> = isPublicData
    /**
     * The validator is asked once, at construction, and nothing in this class updates the value
     * afterwards.
     */
    override val creator: LiveData<Boolean> = MutableLiveData(creatorsCheckUseCase.isValid())
    override val visibility: LiveData<AccessTier> = publicType
    override val categories: LiveData<EditPermission> = monetizeCheck.status
    override val monetizable: LiveData<Boolean> = availableData
    override val monetizeEnabled: LiveData<Boolean> = publicOnlyData

    /** Stores the game chosen on the game-setting screen. */
    fun setGame(game: CastGame) = monetizeCheck.setGame(game)

    override fun selectMembers() {
        publicType.value = AccessTier.MEMBER
    }

    override fun selectAll() {
        publicType.value = AccessTier.ALL
    }

    override fun setPublic(publicFlag: Boolean) {
        isPublicData.value = publicFlag
    }

    /**
     * The monetize and comments switches are kept only in monetizeCheck, so what the screen shows
     * comes back through the store's LiveData.
     */
    override fun setMonetize(monetize: Boolean) {
        monetizeCheck.setVisible(monetize)
    }

    override fun setComments(enabled: Boolean) {
        monetizeCheck.setEnabled(enabled)
    }
}
