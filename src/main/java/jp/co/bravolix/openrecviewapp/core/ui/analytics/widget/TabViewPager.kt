/*
 * ViewPager that reports a screen name to the analytics tracker whenever a page becomes current.
 * The adapter must be a StringResolver, which turns a page position into the name passed to
 * trackEventName.
 */
package jp.co.bravolix.openrecviewapp.core.ui.analytics.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.tracking.screen.StringResolver
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

open class TabViewPager @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ViewPager(context, attributeSet), KoinComponent {

    companion object {
        private const val DEFAULT_PAGE = 0
    }

    /**
     * Dependencies come from the global Koin context, so Koin must be started before analytics is
     * first read.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    private val analytics: AnalyticsTracker by lazy { getKoin().get<AnalyticsTracker>() }

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                trackPage(position)
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // Null is let through so the adapter can be cleared, and trackPage then passes a null name
        // to the tracker.
        if (adapter != null && adapter !is StringResolver) throw IllegalArgumentException("Use TabPagerAdapter")
        super.setAdapter(adapter)

        // Reports the page that is current right after the adapter is attached, for example
        // position 0 on a fresh pager.
        trackPage(this.currentItem)
    }

    private val tabPagerAdapter
        get() = adapter as? StringResolver

    fun trackPage(currentPosition: Int = DEFAULT_PAGE) {
        analytics.trackEventName(tabPagerAdapter?.resolve(currentPosition))
    }

}
