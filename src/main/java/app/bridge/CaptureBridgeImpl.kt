/*
 * Runs capture update and delete requests in GlobalScope coroutines on the default background
 * dispatcher, so each method returns at once and its listener is called later off the main thread.
 * An update builds UpdateCaptureParams, submits them to the ActionDispatcher, and copies the
 * returned capture into a legacy CaptureItem. A delete calls removeItem and reports Unit. Any
 * exception is converted by CoroutineUtils.toFenronorError and passed to onError.
 */
package app.bridge

import app.base.booleanOrFalse
import app.capture.UpdateCaptureParams
import app.data.repository.ActionDispatcher
import app.legacy.observer.CoroutineUtils
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDataItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CaptureBridgeImpl(
    private val repository: ActionDispatcher,
) : CaptureBridge {

    override fun updateCapture(
        captureId: String,
        title: String?,
        thumbnail: String?,
        isPublic: Boolean,
        startTime: Long,
        endTime: Long,
        isQuiet: Boolean?,
        listener: ResultListener<CaptureItem>,
    ) {
        GlobalScope.launch {
            try {
                // A null thumbnail is sent as an empty string, while a null title is passed on
                // unchanged and isQuiet goes through booleanOrFalse.
                val params = UpdateCaptureParams(
                    captureId = captureId,
                    title = title,
                    thumbnail = thumbnail.orEmpty(),
                    isPublic = isPublic,
                    startTime = startTime,
                    endTime = endTime,
                    isQuiet = isQuiet.booleanOrFalse()
                )
                val capture = repository.submit(params)
                // Only the id, visibility and title are copied into the response, so every other
                // CaptureDataItem field keeps its default value.
                val responseItem = CaptureItem()
                val responseCapture = CaptureDataItem().apply {
                    id = capture.id
                    setIsPublic(capture.isPublic)
                    setTitle(capture.title)
                }
                responseItem.capture = responseCapture
                listener.onSuccess(responseItem)
            } catch (e: Exception) {
                // An exception thrown by the listener's own onSuccess is also caught here, which
                // sends it to onError.
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }

    override fun deleteCapture(
        captureId: String,
        listener: ResultListener<Unit>,
    ) {
        GlobalScope.launch {
            try {
                repository.removeItem(captureId)
                listener.onSuccess(Unit)
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }
}
