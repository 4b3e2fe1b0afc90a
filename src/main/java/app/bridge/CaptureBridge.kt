/*
 * Declares callback-based capture operations: updating a capture's title, thumbnail, visibility,
 * time range and quiet flag, or deleting it, with each result reported through a ResultListener.
 */
package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem

interface CaptureBridge {
    fun updateCapture(
        captureId: String,
        title: String?,
        thumbnail: String?,
        isPublic: Boolean,
        startTime: Long,
        endTime: Long,
        isQuiet: Boolean?,
        listener: ResultListener<CaptureItem>,
    )

    fun deleteCapture(captureId: String, listener: ResultListener<Unit>)
}
