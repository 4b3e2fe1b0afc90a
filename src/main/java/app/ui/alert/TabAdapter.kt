/*
 * A pager adapter over a fixed list of tabs. Count, titles and fragments all come from tabs by
 * position, and resolve returns a tab's tag, which may be null.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the fragment of the page currently shown.
 */
package app.ui.alert

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.tracking.screen.StringResolver

class TabAdapter (fragmentManager: FragmentManager, val tabs: List<Tab>)
    :FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), StringResolver {

    override fun resolve(position: Int): String? {
        return this.tabs[position].tag
    }

    open class Tab constructor(val title: String, val tag: String?, val factory: () -> Fragment)

    override fun getCount(): Int {
        return this.tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return this.tabs[position].title
    }

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
        // that position, so factory must return a new instance.
        return this.tabs[position].factory()
    }
}
