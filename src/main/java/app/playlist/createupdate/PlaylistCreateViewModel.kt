/*
 * Describes a create-form view model: LiveData for the title, cancelability, loading and saving
 * state, flows of integer errors and AppError results, and submit, cancel, dismiss and
 * result-clearing commands.
 */
package app.playlist.createupdate

import androidx.lifecycle.LiveData
import app.error.AppError
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.MutableLiveData

interface PlaylistCreateViewModel {
    val title: MutableLiveData<String>

    val isCancelable: LiveData<Boolean>

    fun setSaving(saving: Boolean)

    val isLoading: LiveData<Boolean>

    val isSaving: LiveData<Boolean>

    val errors: Flow<Int>

    val results: Flow<AppError>

    fun clearResults()

    fun submit()

    fun cancel()

    fun dismiss()
}
