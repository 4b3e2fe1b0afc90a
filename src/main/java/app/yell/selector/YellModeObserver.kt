/*
 * Shows the child fragment that matches the yell mode in the host's container. Each mode has a
 * fixed tag, and a fragment already registered under that tag is reused. So switching from the
 * list to the member selector and back brings back the same YellListFragment rather than a fresh
 * one.
 */
package app.yell.selector

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.attachOrReplaceFragment
import app.yell.list.YellListFragment
import app.yell.member.MemberSelectorFragment

/**
 * Yellのモードに応じたフラグメントを表示する[Observer]実装。
 */
class YellModeObserver(private val host: YellSelectorFragment) : Observer<YellSelectorViewModel.Mode> {

    override fun onChanged(t: YellSelectorViewModel.Mode) {
        // The values are assigned in an exhaustive when over the two modes, so both are always set
        // before use.
        val newFragment: Fragment
        val tag: String
        when (t) {
            YellSelectorViewModel.Mode.YellMember -> {
                newFragment = MemberSelectorFragment()
                tag = MEMBER_SELECTOR_FRAGMENT
            }
            YellSelectorViewModel.Mode.YellList -> {
                newFragment = YellListFragment()
                tag = YELL_LIST_FRAGMENT
            }
        }
        // The new instance is used only when the child fragment manager has no fragment under the
        // tag yet.
        host.childFragmentManager.attachOrReplaceFragment(
            containerId = host.binding.fragmentContainer.id,
            fragment = host.childFragmentManager.findFragmentByTag(tag) ?: newFragment,
            tag = tag
        )
    }

    companion object {
        private const val MEMBER_SELECTOR_FRAGMENT = "YELL_MEMBER_SELECTOR_FRAGMENT"
        private const val YELL_LIST_FRAGMENT = "YELL_LIST_FRAGMENT"
    }
}
