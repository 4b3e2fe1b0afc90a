/*
 * Shows a grid of member channels for choosing a yell source, inside a parent fragment that owns a
 * YellSelectorViewModel. The fragment's own MovieDetailUseCase is set up once: the first
 * bindContent looks up the movie's SharedViewModel in a scope keyed by the parent's filter and
 * launches SetupCoroutine, and later bindings only re-attach the observer. Data reaches the
 * controller through SelectorDataObserver. Picking a member stores it on the parent view model and
 * switches the parent to yell list mode.
 */
package app.yell.member

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.base.BaseDataBindingFragment
import app.channel.model.Channel
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import movie.watch.shared.viewmodel.SharedViewModel
import app.ui.binding3.RecyclerViewBinding
import app.yell.selector.YellSelectorViewModel
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.yell.member.YellMemberSelectorController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MemberSelectorFragment :
    BaseDataBindingFragment<RecyclerViewBinding>() {

    override val layoutResId get() = R.layout.fragment_yell_member_selector

    /**
     * Assigned in bindContent before the observer is registered, because SelectorDataObserver
     * reads it on every emission.
     */
    lateinit var controller: YellMemberSelectorController

    /**
     * Resolved against this fragment's own ViewModelStore, so loaded and the shared view model
     * survive view recreation.
     */
    val selectorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SelectorViewModelProvider(this, StoreOwnerProvider(this@MemberSelectorFragment))()
    }

    val parentViewModel by lazy {
        val fragment = requireParentFragment()
        // Resolved against the parent fragment's store, so the selection written here reaches the
        // parent's view model.
        fragment.getViewModel<YellSelectorViewModel>(owner = StoreOwnerSupplier(fragment))
    }

    private val movieId by lazy { parentViewModel.filter }

    private val memberSelectorListener = object : YellMemberSelectorController.YellMemberListener {
        // Launches on the selector view model's scope, so the load is not tied to the fragment's
        // view lifecycle.
        override fun start() {
            selectorViewModel.let { viewModel ->
                viewModel.viewModelScope.launch { RetryCoroutine(viewModel)() }
            }
        }

        override fun onMemberSelected(channel: Channel) {
            parentViewModel.yellSource = channel
            parentViewModel.modeLiveData.value = YellSelectorViewModel.Mode.YellList
        }
    }

    override fun bindContent(binding: RecyclerViewBinding, savedInstanceState: Bundle?) {
        controller = YellMemberSelectorController(memberSelectorListener)

        // The same span count goes to both the controller and the grid, so span sizes match the
        // column count.
        val spanCount = resources.getInteger(R.integer.yell_member_count)
        controller.setSpanCount(spanCount)
        binding.recyclerView.also {
            it.setGridColumns(spanCount, controller.spanSizeLookup)
            it.adapter = controller.adapter
        }

        val movieChannel = parentViewModel.yellText
        val movieId = movieId
        val selected = parentViewModel.selected
        // Only the first binding resolves the movie's shared view model and starts loading
        if (!selectorViewModel.loaded) {
            // Set before anything is launched, so a later binding of a recreated view does not
            // start setup a second time.
            selectorViewModel.loaded = true
            selectorViewModel.movieSharedViewModel =
                SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope.get<SharedViewModel>()
            selectorViewModel.viewModelScope.launch {
                SetupCoroutine(selectorViewModel, movieChannel, movieId, selected)()
            }
        }

        // Observed with viewLifecycleOwner, so each recreated view gets a fresh observer and the
        // old one is dropped with the old view.
        selectorViewModel.selectorData.observe(
            viewLifecycleOwner,
            SelectorDataObserver(this@MemberSelectorFragment)
        )
    }

    /**
     * Builds a ViewModelOwner from the fragment's own store for the lazy selector lookup.
     */
    private class StoreOwnerProvider(
        private val fragment: Fragment
    ) : () -> ViewModelOwner {
        override fun invoke(): ViewModelOwner {
            return ViewModelOwner(fragment.viewModelStore, fragment)
        }
    }

    private class SelectorViewModelProvider(
        private val fragment: Fragment,
        private val storeOwner: () -> ViewModelOwner
    ) : () -> MovieDetailUseCase {

        override fun invoke(): MovieDetailUseCase {
            return fragment.getViewModel(
                owner = storeOwner
            )
        }
    }
}
