/*
 * Pairs a string tag with a lambda that creates a Fragment whenever it is invoked.
 */
package app.playlist.ui.item

import androidx.fragment.app.Fragment

data class FragmentAndTag(val tag: String, val newInstance: () -> Fragment)
