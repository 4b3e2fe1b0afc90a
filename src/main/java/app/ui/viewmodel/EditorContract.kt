/*
 * Describes what an editing screen binds to. Title and description are writable directly, while
 * visibility, public and monetization flags are read as LiveData and changed only through the
 * setter and select methods.
 */
package app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.membership.AccessTier
import app.movie.upload.EditPermission

interface EditorContract {

    val titleMaxLength: Int

    val title: MutableLiveData<String>
    val description: MutableLiveData<String>
    val enabled: LiveData<Boolean>

    fun selectMembers()

    fun setPublic(publicFlag: Boolean)
    fun selectAll()
    val isPublic: LiveData<Boolean>
    val creator: LiveData<Boolean>
    val visibility: LiveData<AccessTier>
    val categories: LiveData<EditPermission>
    val monetizable: LiveData<Boolean>
    fun setMonetize(monetize: Boolean)
    fun setComments(enabled: Boolean)
    val monetizeEnabled: LiveData<Boolean>
}
