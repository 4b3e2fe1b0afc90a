/*
 * Shows spotlight items in a looping ViewPager2 and keeps its page in step with the view model's
 * current position. The pager uses an InfiniteAdapter wrapping the controller's adapter. Each
 * selected page is reduced to a real index and written to _currentPosition, and the observer of
 * that value moves the pager to a matching page, animating only one-page moves. Item clicks log
 * through analytics and open the item's targetUrl through the injected navigator.
 */
package app.discover.spotlight

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.observe
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import app.base.BaseDataBindingFragment
import app.databinding.SpotlightBinding
import app.nav.AdPermissionHandler
import app.spotlight.Spotlight
import app.ui.discover.InfiniteAdapter
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightController
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightViewModel
import kotlin.math.abs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

public class SpotlightFragment : BaseDataBindingFragment<SpotlightBinding>() {

    @LayoutRes
    private val layoutId: Int = R.layout.fragment_spotlight

    override val layoutResId: Int get() {
        return layoutId
    }

    val viewModel: SpotlightViewModel by viewModel()

    private val detailNavigator: AdPermissionHandler by inject()

    private val analytics: AnalyticsTracker by inject()

    private val controller = SpotlightController(
            listener = object : SpotlightController.Listener {
                // Nothing happens when the fragment is not attached to an activity.
                override fun onItemClick(item: Spotlight) {
                    activity?.let { activity ->
                        analytics.setUserId("spotlight")
                        detailNavigator.showDialog(activity, item.targetUrl, false)
                    }
                }
            }
    )

    private val pagerAdapter = InfiniteAdapter(controller.adapter)

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // In looping mode the page index is folded to a real index: with 5 real items, page 12
            // becomes 2.
            viewModel._currentPosition.value =
                    if (pagerAdapter.isInfinite) position % pagerAdapter.realItemCount else position
        }
    }

    override fun bindContent(binding: SpotlightBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.pager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeListener)
            offscreenPageLimit = 1
            // The pager's own touch handling still runs, because this listener returns false.
            setOnTouchListener(NoOpTouchListener)
        }
        binding.touchHandler.listener = SpotlightTouchListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the view model and its refresh manager follow the view lifecycle rather than the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)
        viewModel.items.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
        viewModel._currentPosition.observe(viewLifecycleOwner) { position ->
            if (pagerAdapter.itemCount < 1) {
                return@observe // 表示アイテムが無い場合はスルー
            }
            val currentItem = binding.pager.currentItem
            when (currentItem) {
                // While the pager sits at page 0, it jumps without animation, whatever the
                // distance.
                INITIAL_INDEX -> {
                    // 先頭位置からはアニメーションなしで移動する
                    val dstPosition = position.let {
                        when {
                            pagerAdapter.isInfinite -> {
                                // 中央付近の同じ実位置に合わせる
                                val startIndex = pagerAdapter.itemCount / 2
                                // Subtracting startIndex % realItemCount gives a page whose real
                                // index is 0. With 1000 pages and 3 real items, startIndex 500
                                // becomes 498, and position 1 lands on page 499.
                                it + startIndex - startIndex % pagerAdapter.realItemCount
                            }
                            else -> it
                        }
                    }
                    binding.pager.setCurrentItem(dstPosition, false)
                }
                else -> {
                    // ループする性質に合わせて、ダイレクトに移動した時は短い方を選択するようにする
                    val dstPosition = position.let {
                        when {
                            pagerAdapter.isInfinite -> {
                                // With only one real item every page shows it, so the pager stays
                                // put.
                                if (pagerAdapter.realItemCount < 2) {
                                    currentItem
                                } else {
                                    // offset is how far the current real index is past the target.
                                    // Offsets below half the real count move back by offset, and
                                    // others add a full round. With 5 real items at page 502,
                                    // target 4 gives offset -2 and page 504, and target 0 gives
                                    // offset 2 and page 505.
                                    val offset = (currentItem % pagerAdapter.realItemCount) - it
                                    when {
                                        offset < pagerAdapter.realItemCount / 2 -> {
                                            currentItem - offset
                                        }
                                        else -> {
                                            currentItem - offset + pagerAdapter.realItemCount
                                        }
                                    }
                                }
                            }
                            else -> it
                        }
                    }
                    // In this branch a distance of 0 means the pager already shows the target, so
                    // nothing is done, and the page callback and this observer do not keep
                    // triggering each other.
                    val diff = abs(currentItem - dstPosition)
                    when {
                        diff == 1 -> {
                            // 隣のページへの移動はアニメーション
                            binding.pager.setCurrentItem(dstPosition, true)
                        }
                        diff > 1 -> {
                            // 離れたページへの移動はアニメーションなし
                            binding.pager.setCurrentItem(dstPosition, false)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        viewModel.hasItems.observe(viewLifecycleOwner) {
            // 表示アイテムの有無に合わせてレイアウトを更新する
            binding.root.requestLayout()
        }
    }

    override fun onViewDestroyed() {
    }

    /**
     * The callback and adapter are released before super, so the pager stops referring to this
     * fragment's listener and adapter once the view is gone.
     */
    override fun onDestroyView() {
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        binding.pager.adapter = null
        super.onDestroyView()
    }

    private companion object {
        private const val INITIAL_INDEX = 0
    }
}
