/*
 * Sends view-log events to ApiLog: moveItem reports a movie id and copyItem reports a capture id,
 * each with its optional clickFrom source.
 */
package app.data.repository2

import app.base.*
import app.data.api.ApiLog
import app.data.repository.ItemMover

class ViewLogRepositoryImpl(val apiLog: ApiLog) : ItemMover {


    override suspend fun moveItem(movieId: String, clickFrom: String?) {
        apiLog.logMovie(movieId, clickFrom).unwrapResponse()
    }

    override suspend fun copyItem(captureId: String, clickFrom: String?) {
        apiLog.logCapture(captureId, clickFrom).unwrapResponse()
    }
}
