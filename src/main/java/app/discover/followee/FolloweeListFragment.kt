/*
 * Shows the followee list with sort and unfollow dialogs, connecting a paging controller to
 * FolloweeListViewModel. Controller callbacks go through listener into coroutines in the view
 * model's scope. LiveData from the view model then feeds the controller's data, the sort dialog's
 * selection and visibility, and the unfollow confirmation dialog. sortDialog and controller are
 * lateinit and are set in bindContent, so the observers registered in onViewCreated depend on it
 * having run. Errors go to a MessageViewModel held in the activity's store rather than this
 * fragment's.
 */
package app.discover.followee

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.getStringRes
import app.base.scrollToTop
import app.channel.model.Channel
import app.channel.model.FolloweeDetail
import app.channel.model.FolloweeSort
import app.databinding.RecyclerRefreshBinding
import app.domain.resource.PagingResource
import app.nav.NavigatorActions
import app.ui.discover.SortBottomSheetDialog
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.follow_channel.FolloweeListController
import kotlinx.coroutines.launch

class FolloweeListFragment : BaseDataBindingFragment<RecyclerRefreshBinding>(),
        ActionHandler {
    override val layoutResId = R.layout.layout_sortable_recyclerview

    /**
     * This fragment's own store, so the followee view model lives and dies with this fragment.
     */
    val fragmentStoreFactory = StoreOwnerFactory.Fragment(this)
    /**
     * NONE mode skips locking, so the first access is assumed to happen on a single thread.
     */
    val followeeViewModel = lazy<FolloweeListViewModel>(LazyThreadSafetyMode.NONE) {
        FolloweeViewModelProvider(this@FolloweeListFragment, fragmentStoreFactory)
                .create()
    }

    val activityStoreFactory = StoreOwnerFactory.Activity(this)
    /**
     * Activity-scoped store: the same MessageViewModel instance is shared with anything else using
     * the host activity's store.
     */
    val errorReporter by lazy<MessageViewModel>(LazyThreadSafetyMode.NONE) {
        ErrorReporterProvider(this@FolloweeListFragment, activityStoreFactory).create()
    }

    /**
     * SYNCHRONIZED: the Koin lookup runs once, on first use, such as the first membership click.
     */
    private val sortSettings by lazy<NavigatorActions>(LazyThreadSafetyMode.SYNCHRONIZED) {
        SortSettingsProvider(this)
                .create()
    }

    val followService by lazy<AnalyticsTracker>(LazyThreadSafetyMode.SYNCHRONIZED) {
        FollowServiceProvider(this)
                .create()
    }

    /**
     * Reading this forces the lazy, creating or fetching the view model on first access.
     */
    val viewModel: FolloweeListViewModel
        get() = followeeViewModel.value

    private lateinit var sortDialog: SortBottomSheetDialog<FolloweeSort>
    private lateinit var controller: FolloweeListController
    /**
     * Controller callbacks; each view-model call runs in viewModelScope, so it outlives the view
     * and is cancelled only when the view model is cleared.
     */
    private val listener = object : FolloweeListController.FolloweeListener {
        override fun onFolloweeClick(followee: FolloweeDetail) {
            // Tracking fires only for a followee not yet followed; the switch itself runs either
            // way.
            if (!followee.isFollow) followService.trackMovieNamed(followee.channel.id, null)

            viewModel.apply {
                viewModelScope.launch {
                    handleSwitchFollow(followee)
                }
            }
        }

        override fun onSortClick() {
            viewModel.apply {
                // Setting this flag to true makes the unfollowConfirmation observer show the sort
                // dialog.
                unfollowConfirmation.value = true
            }
        }

        override fun onMembershipClick(item: Channel) {
            // activity is null while detached, and then the click is ignored.
            activity?.let {
                sortSettings.openTag(it, item.id)
            }
        }

        override fun start() {
            viewModel.apply {
                // start triggers followeeRetry; stop below triggers loadMore.
                viewModelScope.launch { followeeRetry() }
            }
        }

        override fun stop() {
            viewModel.apply {
                viewModelScope.launch { loadMore() }
            }
        }
    }

    override fun bindContent(binding: RecyclerRefreshBinding, savedInstanceState: Bundle?) {
        // Each label resource maps to one FolloweeSort; a choice goes to SortTypeSelectListener,
        // which closes the dialog and re-sorts only on change.
        sortDialog = SortBottomSheetDialog(requireContext(),
                labelResAndSortType = mapOf(R.string.sort_ud_upload to FolloweeSort.MoviePublishedAt,
                        R.string.sort_mc to FolloweeSort.MovieCount,
                        R.string.sort_ud_register to FolloweeSort.FollowedAt),
                onChange = SortTypeSelectListener(this))
        controller = FolloweeListController(resources, listener)
        // Lets the layout's binding expressions read the view model.
        binding.viewModel = viewModel
        binding.apply {
            recyclerView.apply {
                adapter = controller.adapter
                setPaddingTop(0)
            }
        }
        // forceRefreshManager follows the view lifecycle, not the fragment's, so it is re-attached
        // with every new view.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)
    }

    override fun onViewDestroyed() {
    }

    override fun onRetry() {
        // Skips scrolling when the fragment is not added to an activity.
        if (this@FolloweeListFragment.isAdded) binding.recyclerView.scrollToTop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again on each new view; each followAction value builds a fresh confirmation
        // dialog whose OK button passes that channel to UnfollowClickListener.
        viewModel.apply {
            // 一覧表示 Page の監視
            followeeListState.observe(
                    viewLifecycleOwner, Observer { followees: PagingResource<MembershipAndFollowee> ->
                controller.setData(followees)
            })

            // フォロー解除要求の監視
            followAction.observe(
                    viewLifecycleOwner, Observer<Channel> { channel ->
                // フォロー解除確認ダイアログの生成
                AlertDialog.Builder(requireActivity())
                        .setTitle(null)
                        .setMessage(getStringRes(R.string.unregister_follow_dialog_message))
                        .setCancelable(true)
                        .setPositiveButton(R.string.ok, UnfollowClickListener(this@FolloweeListFragment, channel))
                        .setNegativeButton(R.string.cancel, CancelClickListener())
                        .create().show()
            })

            // ソートの設定値の検知
            followeeSummary.observe(viewLifecycleOwner, Observer<FolloweeSort> { sortType ->
                sortDialog.selectSortType(sortType)
            })

            // ソートダイアログの表示フラグ
            unfollowConfirmation.observe(
                    viewLifecycleOwner, "visible_sort_dialog_event", Observer<Boolean> { isFollowDialogShowing ->
                if (isFollowDialogShowing) sortDialog.show()
                else sortDialog.dismiss()
            })

            // Null events are skipped; each non-null error is posted to the activity-scoped
            // errorReporter.
            errorEvent.observe(viewLifecycleOwner, "followees_error_observer", Observer {
                it?.let {
                    errorReporter.postError(it)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
