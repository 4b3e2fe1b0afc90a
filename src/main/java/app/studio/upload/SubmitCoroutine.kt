/*
 * Submits the upload form: it waits for any cover loading to finish, encodes the cover as Base64,
 * checks the inputs with validateGame, and on success builds CreateUploadMovieParams and calls
 * createGame. isCheckedData is set true at the start, and each branch sets it back to false before
 * leaving. Results go out through uploadEvent, throwableEvent and the form's state values.
 * SubmitCoroutine wraps the function as a suspending block.
 */
package app.studio.upload

import app.base.booleanOrFalse
import app.domain.resource.Result2
import app.model.membership.UploadedPublicType
import app.movie.upload.CreateUploadMovieParams
import app.studio.upload.UploadNewViewModel
import app.studio.upload.UploadNewViewModel.UploadData
import app.feed.game.GameCreator.GameCreateResult
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.coroutines.Continuation

suspend fun UploadNewViewModel.handleSubmit() {
    isCheckedData.value = true
    // Values are read until a false arrives, which is the end signal handleSelectMovie sends after
    // setting the cover. An empty channel means no signal is pending, so there is no wait.
    if (!coverChannel.isEmpty) {
        // Wait until the thumbnail loading reports that it has finished
        do {
            val isLoading = coverChannel.receive()
        } while (isLoading)
    }
    // Encoding runs on the IO dispatcher, and a failure is reported through throwableEvent and
    // ends the submit with the checked flag cleared.
    val thumbnail = try {
        withContext(Dispatchers.IO) {
            getThumbnailBase64()
        }
    } catch (e: Throwable) {
        throwableEvent.value = e
        isCheckedData.value = false
        return
    }
    val uc = createUseCase
    // An absent title or movie URI is passed as an empty string, so validateGame can flag it.
    val gord = uc.validateGame(
        titleData.value ?: "",
        monetizeData.value,
        movieUri.value?.toString() ?: "",
        thumbnail
    )
    when (gord) {
        is GameCreateResult.GameCreateFailure -> {
            // The failure flags are copied to the form state: empty title to isLoadingData, no
            // movie to isUploadingData, no thumbnail to isFailedData and no game to isVisibleData.
            val loading = gord.isEmptyTitle
            isLoadingData.value = loading
            isUploadingData.value = gord.isNoMovie
            isFailedData.value = gord.isNoThumbnail
            isVisibleData.value = gord.isNoGame
            // Any missing title, movie or thumbnail shows the required-item message; a failure
            // with none of these only clears the checked flag.
            if (true == loading || true == gord.isNoMovie || true == gord.isNoThumbnail) {
                movieErrorData.value = R.string.upload_input_require_item
                isCheckedData.value = false
                return
            } else {
                isCheckedData.value = false
                return
            }
        }
        is GameCreateResult.GameCreateSuccess -> {
            // Monetizing is on when either availableData or publicOnlyData is true, yell follows
            // availableData alone and ads follow publicOnlyData alone.
            val isEnabledMonetize: Boolean = availableData.value.booleanOrFalse()
                    || publicOnlyData.value.booleanOrFalse()
            val isEnabledYell: Boolean = availableData.value.booleanOrFalse()
            val isEnabledAd: Boolean = publicOnlyData.value.booleanOrFalse()
            val params = CreateUploadMovieParams(
                gord.notEmptyTitle,
                gord.nonNullGame,
                isEnabledMonetize,
                isEnabledYell,
                isEnabledAd,
                descriptionData.value ?: "",
                gord.nonEmptyThumbnailBase64,
                errorData.value ?: "",
                publishedAt.value ?: Date(),
                isPublicData.value.booleanOrFalse(),
                publicType.value ?: UploadedPublicType.ALL
            )
            // A successful create emits the returned value with the current movie URI, which must
            // be non-null here, and a failure emits its exception.
            when (val transaction = createUseCase.createGame(params)) {
                is Result2.Success -> {
                    uploadEvent.value =
                        UploadData(transaction.value, movieUri.value!!)
                }
                is Result2.Failure -> {
                    throwableEvent.value = transaction.exception
                }
            }
            isCheckedData.value = false
        }
        else -> {
            isCheckedData.value = false
        }
    }
}

/**
 * [handleSubmit] as a coroutine block for the form's binding, which launches it in the view
 * model's scope; the continuation argument of that call is not used.
 */
class SubmitCoroutine(
    private val viewModel: UploadNewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleSubmit()
}
