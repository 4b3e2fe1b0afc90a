/*
 * Saves the editor's fields to the movie. It encodes the thumbnail off the main thread, then
 * validates the title and thumbnail. Only when validation passes does it build
 * UpdateUploadMovieParams and call the update use case. Success sets state false and fires
 * doneEvent; failure goes to errorEvent. loadingFlag is raised for the whole run, while
 * isEnabledFlag is set false at the start and set again only in the validation-failure branch.
 */
package app.studio.upload.editor.listeners

import app.base.booleanOrFalse
import app.domain.resource.Result2
import app.feed.game.GameUpdater
import app.movie.upload.UpdateUploadMovieParams
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun UploadEditorViewModel.updateMovie() {
    loadingFlag.value = true
    isEnabledFlag.value = false

    // Runs on Dispatchers.IO because decoding the image file blocks. The flags above were already
    // set on the calling thread.
    val thumbnailBase64 = withContext(Dispatchers.IO) {
        getThumbnailBase64()
    }

    when (val e = updateUseCase.validate(
        titleText = title.value,
        thumbnailText = thumbnailBase64
    )) {
        is GameUpdater.GameUpdateResult.GameUpdateFailure -> {
            isEnabledFlag.value = e.isEmptyTitle
            isSaving.value = e.isNoThumbnail
            messageRes.value = R.string.upload_input_require_item
            // Returns early with loading cleared, so no update request is sent.
            loadingFlag.value = false
            return
        }
        else -> Unit
    }

    val params = UpdateUploadMovieParams(
        initialMovie.id,
        title.value,
        monetizeState.value,
        monetizable.value.booleanOrFalse() || monetizeEnabled.value.booleanOrFalse(),
        isMonetizable = monetizable.value,
        isMonetizeEnabled = monetizeEnabled.value,
        description.value,
        thumbnailBase64,
        firstTag.value,
        isPublicFlag.value,
        recordedDate.value,
        visibilityType.value
    )
    // Reached only when validation did not return GameUpdateFailure.
    when (val result = updateUseCase.updateMovie(params)) {
        is Result2.Success -> {
            state.value = false
            doneEvent.value = null
        }
        is Result2.Failure -> {
            errorEvent.value = result.exception
        }
    }

    // An exception from updateMovie skips this line, leaving loadingFlag true and isEnabledFlag false.
    loadingFlag.value = false
}

/**
 * [updateMovie] as a coroutine block for the editor's binding, which launches it in the view
 * model's scope; the continuation argument of that call is not used.
 */
class UpdateMovieCoroutine(
    private val viewModel: UploadEditorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateMovie()
}
