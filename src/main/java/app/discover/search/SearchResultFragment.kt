/*
 * Hosts the search result pager with game, video and channel tabs, each built by a factory, and
 * runs the result view model's search whenever the shared search view model emits a non-null
 * query. Page selection flows both ways: the pager listener writes the selected page into
 * resultViewModel.pageNumber, and PageIndexObserver pushes that value back into the pager. Each
 * tab's refresh manager is tied to the view lifecycle, and result errors are forwarded to the
 * shared message view model.
 */
package app.discover.search

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.BaseDataBindingFragment
import app.base.ActionHandler
import app.base.MessageViewModel
import app.base.getStringRes
import app.databinding.TabPagerBinding
import app.discover.more.TabSelectedListener
import app.ui.alert.TabAdapter
import app.ui.binding.scrollCurrentItemToTop
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentFactory

class SearchResultFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    private val layoutId = R.layout.fragment_search_result

    /**
     * Shared with the host activity, so the query typed in the search bar reaches this fragment.
     */
    private val searchViewModel: SearchViewModel by sharedViewModel()

    private val resultViewModel: SearchResultViewModel by viewModel()

    private val errorViewModel: MessageViewModel by sharedViewModel()

    override val layoutResId get() = layoutId

    override fun onViewDestroyed() {}

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast throws if the layout's binding is not a TabPagerBinding.
        binding as TabPagerBinding
        binding.viewModel = getResultViewModel()
        //タブを設定
        val tabList = listOf(
            TabAdapter.Tab(getStringRes(R.string.game), "games", FragmentFactory.SEARCH_RESULT_PAGE as () -> Fragment),
            TabAdapter.Tab(getStringRes(R.string.movie), "videos", FragmentFactory.SEARCH_RESULT as () -> Fragment),
            TabAdapter.Tab(getStringRes(R.string.channel), "channels", FragmentFactory.CHANNEL_SEARCH_RESULT as () -> Fragment)
        )
        // The child fragment manager makes the page fragments belong to this fragment.
        binding.searchResultViewPager.adapter =
            TabAdapter(childFragmentManager, tabList)
        binding.mTabLayout.apply {
            setupWithViewPager(binding.searchResultViewPager)
            addOnTabSelectedListener(TabSelectedListener(this@SearchResultFragment))
        }

        // 検索クエリが通知されたら検索処理をおこなう
        searchViewModel.searchedQuery
            .filterNotNull()
            .onEach {
                // Collection runs in the view lifecycle scope, so it is cancelled when the view is
                // destroyed and restarted for each new view.
                getResultViewModel().search(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        //各TabのViewModelをLifecycleに登録する
        with(viewLifecycleOwner.lifecycle) {
            // Each refresh manager observes the view lifecycle and is registered again whenever a
            // new view is bound.
            addObserver(resultViewModel.gameRefreshManager)
            addObserver(resultViewModel.movieRefreshManager)
            addObserver(resultViewModel.channelRefreshManager)
        }
        // ページ切り替えのlistenerを登録
        binding.searchResultViewPager.addOnPageChangeListener(ResultPageChangeListener(this))
        // 選択されたページをViewPagerに反映する
        resultViewModel.pageNumber.observe(viewLifecycleOwner, PageIndexObserver(binding))
    }

    override fun onRetry() {
        // Skips the scroll when the fragment is not attached.
        if (isAdded) {
            (binding as TabPagerBinding).searchResultViewPager.scrollCurrentItemToTop()
        }
    }

    /**
     * [SearchResultViewModel]に通知されたエラーを[MessageViewModel]に渡すObserverを、viewLifecycleOwnerを使用して登録する
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultViewModel.errors.observe(viewLifecycleOwner, "error", Observer {
            errorViewModel.postError(it)
        })
    }

    /**
     * Gives the page change listener access to the fragment-scoped result view model.
     */
    @JvmName("resultViewModelOf")
    fun getResultViewModel(): SearchResultViewModel {
        return resultViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
