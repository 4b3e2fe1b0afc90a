/*
 * LiveData observer that takes focus from both text fields of the edit binding and hides the soft
 * keyboard.
 */
package app.playlist.manage.bind

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import app.playlist.databinding.PlaylistEditBinding

/**
 * When the edit sheet's view model leaves its editing state (for example on back), the text
 * fields lose focus and the keyboard is hidden.
 */
internal class FocusObserver<T : Boolean?>(
    private val binding: PlaylistEditBinding,
    private val activity: Activity
) : Observer<T> {
    override fun onChanged(editing: T) {
        // A true value leaves focus and keyboard alone; false and null both run the clean-up.
        if (editing == true) return
        binding.titleEdit.clearFocus()
        binding.descriptionEdit.clearFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The hide request is tied to the root's window token, and flags 0 adds no extra hide
        // conditions.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
