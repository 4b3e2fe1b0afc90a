/*
 * Supplies new FollowFragment instances through one shared factory object, for callers that expect
 * a Fragment-producing function.
 */
package app.discover.follow

import androidx.fragment.app.Fragment

class FollowFragmentFactory private constructor() : () -> Fragment {

    override fun invoke(): Fragment {
        return FollowFragment.newInstance()
    }

    companion object {
        val instance = FollowFragmentFactory()
    }
}
