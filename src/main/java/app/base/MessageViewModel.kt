/*
 * Holds one error message as LiveData on the main thread, since it uses setValue. It exposes only
 * non-null values, and clearMessage empties it.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.AppError

class MessageViewModel : ViewModel() {

    private val messageLiveData = MutableLiveData<AppError?>()
    val message: LiveData<AppError> get() = messageLiveData.filterNotNull()

    fun clearMessage() {
        // Setting null keeps the last error from being delivered again to new observers of
        // message.
        messageLiveData.value = null
    }

    fun postMessage(message: String) {
        messageLiveData.value = AppError(message)
    }

    fun postError(throwable: Throwable) {
        messageLiveData.value = AppError.fromThrowable(throwable)
    }
}
