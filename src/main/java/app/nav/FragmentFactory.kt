/*
 * A single-method contract that produces a Fragment from no inputs.
 */
package app.nav

import androidx.fragment.app.Fragment

interface FragmentFactory {
    fun createFragment(): Fragment
}
