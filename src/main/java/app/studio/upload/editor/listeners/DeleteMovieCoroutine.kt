/*
 * Deletes initialMovie through deleteUseCase while loadingFlag is raised. Success sets state false
 * and fires doneEvent; failure sends the exception to errorEvent.
 */
package app.studio.upload.editor.listeners

import app.domain.resource.Result2

suspend fun UploadEditorViewModel.deleteMovie() {
    loadingFlag.value = true

    when (val result = deleteUseCase.submitMovie(initialMovie)) {
        is Result2.Success -> {
            state.value = false
            doneEvent.value = null
        }
        is Result2.Failure -> {
            errorEvent.value = result.exception
        }
    }

    loadingFlag.value = false
}
