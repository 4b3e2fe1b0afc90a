/*
 * Lets an editor post a message, dismiss itself and check validity.
 */
package feature.studio.editor

import androidx.lifecycle.MutableLiveData

interface EditorCallbacks {
    val message: MutableLiveData<String>
    fun dismiss()
    fun isValid(): Boolean
}
