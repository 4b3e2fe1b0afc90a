/*
 * Shows the public and member switches only while the observed flag is true, and animates the
 * change across the scroll view.
 */
package app.studio.upload.editor.listeners

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.ui.binding2.ScrollSettingsBinding

class PublicStatusObserver(
    private val binding: ScrollSettingsBinding
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val isPublic = o as Boolean

        // Called before the visibility changes so the transition records the starting layout.
        TransitionManager.beginDelayedTransition(binding.scrollView, AutoTransition())

        binding.summaryPanel.publicSwitch.root.isVisible = isPublic
        binding.summaryPanel.memberSwitch.root.isVisible = isPublic
    }
}
