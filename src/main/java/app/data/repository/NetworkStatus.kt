/*
 * Contract for an availability check and for LiveData of a nullable UploadState.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.upload.movie.work.UploadState

interface NetworkStatus {
    fun isAvailable(): Boolean
    fun observeStatus(): LiveData<UploadState?>
}
