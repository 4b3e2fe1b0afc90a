/*
 * Runs one movie upload and reports it through the view model's mutable state: it gets the URI's
 * stream and length at the same time, passes both to the upload use case, turns each progress
 * emission into Processing, and then sets Completed or Failed.
 */
package app.upload.movie.work

import android.net.Uri
import app.base.awaitBoth
import app.support.util.Logger2
import app.movie.upload.MyUploadedMovie
import e.a.a.a.a.c.media.getContentLength
import e.a.a.a.a.c.media.coOpenInputStream
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_movie.UploadMovieServiceViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * アップロード処理開始コルーチンクラス
 */
internal class StartUploadCoroutine constructor(
    private val viewModel: UploadMovieServiceViewModel,
    private val uri: Uri,
    private val request: MyUploadedMovie
) {

  suspend operator fun invoke() {
    runCatching {
      // ストリームと長さを並行して取得する
      val (stream, length) = coroutineScope {
        awaitBoth(
            {
              // If no stream can be opened, this throws and the upload ends in the Failed state.
              viewModel.contentResolver.coOpenInputStream(uri)!!
            },
            {
              viewModel.contentResolver.getContentLength(uri)
            }
        )
      }
      viewModel.uploadMovieUseCase.openStream(request, stream, length)
          .filterNotNull()
          .onEach {
            viewModel.mutableState.value = UploadState.Processing(
                progress = it.progress
            )
          }.onCompletion {
            // Only a normal finish marks Completed; errors go on to onFailure below.
            if (it == null) {
              viewModel.mutableState.value = UploadState.Completed
            }
            // The stream is closed whether or not the flow finishes normally; an error while
            // closing is only logged.
            stream.runCatching { close() }.onFailure { e ->
              Logger2.log(e.toString())
            }
          }.collect()
    }.onFailure {
      viewModel.mutableState.value = UploadState.Failed(
          cause = it
      )
    }
  }
}
