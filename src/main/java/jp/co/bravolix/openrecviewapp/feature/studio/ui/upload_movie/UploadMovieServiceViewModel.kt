/*
 * Holds the upload state as a StateFlow that starts at Idle. upload launches StartUploadCoroutine
 * in viewModelScope and passes it this view model, giving it the content resolver, the file
 * repository and mutableState to report progress through.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_movie

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.FileRepository
import app.movie.upload.MyUploadedMovie
import app.upload.movie.work.StartUploadCoroutine
import app.upload.movie.work.UploadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Uploads a picked video file for a movie created in the studio and publishes the progress.
 */
class UploadMovieServiceViewModel(
    val contentResolver: ContentResolver,
    val uploadMovieUseCase: FileRepository,
) : ViewModel() {

    /**
     * Written by the upload coroutine; screens collect the read-only state below.
     */
    val mutableState = MutableStateFlow<UploadState>(UploadState.Idle)

    val state: StateFlow<UploadState> = mutableState.asStateFlow()

    /**
     * Streams the file at uri to the storage for movie; state follows the upload.
     */
    fun upload(uri: Uri, movie: MyUploadedMovie) {
        // Runs in viewModelScope, so the upload is cancelled when this view model is cleared; each
        // call launches its own coroutine.
        viewModelScope.launch { StartUploadCoroutine(this@UploadMovieServiceViewModel, uri, movie)() }
    }
}
