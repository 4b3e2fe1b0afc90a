/*
 * Wraps the authorized user API for updating and deleting captures, and republishes each outcome
 * on buffered channels. Callers of submit and removeItem get the result directly, while collectors
 * of observeResult and observeMessage receive the same events later as flows.
 */
package app.data.repository2

import app.base.bodyOrThrow
import app.base.toCaptureModel
import app.capture.Capture
import app.capture.UpdateCaptureParams
import app.data.api2.UserApiService
import app.data.repository.ActionDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class CaptureRepositoryImpl(private val authorized : UserApiService) : ActionDispatcher {

    /**
     * Buffered channels let send return without waiting for a collector until the buffer fills;
     * receiveAsFlow hands each element to only one collector.
     */
    private val captureChannel = Channel<Capture>(Channel.BUFFERED)
    private val deleteChannel = Channel<String>(Channel.BUFFERED)

    override suspend fun removeItem(captureId: String) {
        authorized.deleteCapture(captureId)
        deleteChannel.send(captureId)
    }

    override fun observeMessage(): Flow<String> =
        deleteChannel.receiveAsFlow()

    override fun observeResult(): Flow<Capture> =
        captureChannel.receiveAsFlow()

    override suspend fun submit(params: UpdateCaptureParams): Capture {
        val capture =
            bodyOrThrow(
                authorized.updateCapture(
                    captureId = params.captureId,
                    title = params.title.takeIf { it.isNullOrBlank().not() },
                    thumbnail = params.thumbnail,
                    isPublic = params.isPublic,
                    isQuiet = params.isQuiet,
                    startTime = params.startTime,
                    endTime = params.endTime
                )
            )
                .nonNullItem
                .toCaptureModel()
        captureChannel.send(capture)
        return capture
    }
}
