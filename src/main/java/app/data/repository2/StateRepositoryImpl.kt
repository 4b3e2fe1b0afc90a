/*
 * Exposes upload state as LiveData that starts at null, and reports availability as false.
 */
package app.data.repository2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.api2.UserApiService
import app.data.repository.NetworkStatus
import app.data.source.preference.AppPreferences
import app.upload.movie.work.UploadState

class StateRepositoryImpl(
    private val sharedPreference: AppPreferences,
    private val apiV5Authorized : UserApiService
) : NetworkStatus {


    private val state = MutableLiveData<UploadState?>(null)
    override fun isAvailable(): Boolean = false

    override fun observeStatus(): LiveData<UploadState?> =
        state

    companion object {
        /**
         * A fixed list holding one label, shared through the companion object so it can be read
         * without an instance.
         */
        val fixedLabels : List<String> = listOf("雑談")
    }
}
