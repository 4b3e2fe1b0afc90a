/*
 * Moves the result pager to a notified page index without animation.
 */
package app.discover.search

import androidx.lifecycle.Observer
import app.databinding.TabPagerBinding

/**
 * 通知されたページ位置をViewPagerに反映するObserver
 */
class PageIndexObserver(private val binding: TabPagerBinding) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // The cast throws unless the value is a non-null Int.
        data as Int
        binding.searchResultViewPager.apply {
            // スムーススクロールせずに切り替える
            setCurrentItem(data, false)
        }
    }
}
