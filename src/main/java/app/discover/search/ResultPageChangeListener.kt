/*
 * Writes each selected result-pager position into the result view model's page number, which
 * PageIndexObserver in turn applies back to the pager.
 */
package app.discover.search

import androidx.viewpager.widget.ViewPager

class ResultPageChangeListener(private val fragment: SearchResultFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        fragment.getResultViewModel().pageNumber.value = position
    }
}
