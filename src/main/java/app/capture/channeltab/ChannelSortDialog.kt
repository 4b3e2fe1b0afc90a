/*
 * Bottom sheet for choosing the game and period used to sort one channel's content. The Channel in
 * the arguments sets up the view model shared with the parent fragment, and that channel's id
 * initializes the dialog's sort model. Sort state flows both ways: the parent model's sort type is
 * copied into the sort condition, and each new condition updates the two pickers' hints and goes
 * back to the parent model. The pickers open choice dialogs seeded from the current condition, and
 * a refresh event closes the sheet.
 */
package app.capture.channeltab

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.autoCleared
import app.capture.ChannelSyleVioSortType
import app.discover.ui.observers.SortDialogFactory
import app.channel.model.Channel
import app.databinding.ToolbarPairBaseBinding
import app.ui.binding.label
import app.ui.support.GameDialogs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChannelSortDialog : BottomSheetDialogFragment() {

	/**
	 * Lazy without locking, so it must first be read on the main thread; the owner lambda hands
	 * over this dialog's own store.
	 */
	private val viewModel: ChannelSyleVioSortViewModel by lazy(LazyThreadSafetyMode.NONE) {
		val owner = this@ChannelSortDialog
		SortViewModelProvider(owner) {
			org.koin.androidx.viewmodel.ViewModelOwner(owner.viewModelStore, owner)
		}.invoke()
	}

	// The dialog's sort state under the name its pickers use.
	internal val sortViewModel: ChannelSyleVioSortViewModel
		get() = viewModel

	// Shared with the parent fragment, so it is resolved from the parent's store.
	private val channelViewModel: ChannelCaptureTabViewModel by lazy {
		val fragment = requireParentFragment()
		val provider = ViewModelFactoryLambda(fragment)
		fragment.getViewModel(null, null, provider, ChannelCaptureTabViewModel::class, null)
	}

	private var binding: ToolbarPairBaseBinding by autoCleared()

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BottomSheetDialog(
			requireContext(),
			R.style.BottomSheetDialogTheme
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Throws if the arguments are missing, or if the channel key is absent or not a Channel,
		// because the result is cast to a non-null type.
		val channel = requireArguments().getSerializable(KEY_CHANNEL) as Channel
		// setup must run before channel.id is read on the next line.
		channelViewModel.setup(channel)
		val channelId = channelViewModel.channel.id
		viewModel.initialize(channelId)
		val binding = ToolbarPairBaseBinding.inflate(inflater, container, false)
		this.binding = binding
		// Each listener's integer type picks its branch in SortClickListener.onClick.
		binding.game.setClickListener(SortClickListener(CHOOSE_GAME, this))
		binding.period.setClickListener(SortClickListener(CHOOSE_PERIOD, this))
		binding.toolbar.apply {
			title = activity?.resources?.getString(R.string.filter)
			setNavigationIcon(R.drawable.all_homeasupindicator_down)
			// Tinting only happens when the navigation icon is set, so it takes the base text
			// color.
			val unwrappedDrawable = navigationIcon
			if (unwrappedDrawable != null) {
				val color = ContextCompat.getColor(requireContext(), R.color.base_txt)
				unwrappedDrawable.setTint(color)
			}
			setNavigationOnClickListener(SortClickListener(DISMISS, this@ChannelSortDialog))
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Observers are attached here, after onCreateView has set the binding, because
		// SortObserver reads parent.binding.
		channelViewModel.sortType.observe(
			viewLifecycleOwner,
			SortObserver(CHANNEL_SORT, this)
		)
		viewModel.condition.observe(
			viewLifecycleOwner,
			SortObserver(POPULAR_SORT, this)
		)
		// Keyed by SORTED_EVENT_TAG; any refresh event closes the sheet.
		viewModel.refreshTrigger.observe(
			viewLifecycleOwner, SORTED_EVENT_TAG,
			Observer<Unit> {
				dismiss()
			}
		)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private class SortObserver(
		private val type: Int,
		private val parent: ChannelSortDialog
	) : Observer<Any> {
		/**
		 * Both branches cast the value to ChannelSyleVioSortType, so any other value type throws.
		 */
		override fun onChanged(next: Any) {
			when (type) {
				POPULAR_SORT -> {
					val sortType = next as ChannelSyleVioSortType
					val binding = parent.binding
					// When no game is chosen, the game hint falls back to the not-specified
					// string.
					val text = sortType.game?.title
						?: parent.resources.getString(R.string.not_specified)
					binding.game.setHint(text)
					val uiText = sortType.period.label
					binding.period.setHint(uiText.resolveWithContext(parent.requireContext()))
					val viewModel = parent.channelViewModel
					viewModel.handleChangeSortType(sortType)
				}
				CHANNEL_SORT -> {
					val sortType = next as ChannelSyleVioSortType
					parent.viewModel.changeCondition(sortType)
				}
			}
		}
	}

	private class SortClickListener(
		private val type: Int,
		private val parent: ChannelSortDialog
	) : View.OnClickListener {
		override fun onClick(view: View?) {
			when (type) {
				CHOOSE_GAME -> {
					// Does nothing if the condition or the game list has no value yet. Picking a
					// game goes through SortByTypeLambda.
					val condition = parent.viewModel.condition.value ?: return
					val resource = parent.viewModel.conditionWatchUseCase.state
					val games = resource.value ?: return
					GameDialogs.createGameDialog(
						parent.requireActivity(),
						games,
						condition.game,
						SortByTypeLambda(parent)
					).show()
				}
				CHOOSE_PERIOD -> {
					val condition = parent.viewModel.condition.value ?: return
					// A preset choice goes through SortByPresetLambda, and a past-period choice
					// goes through DatePickerLambda.
					SortDialogFactory.createChoicePeriodDialog(
						activity = parent.requireActivity(),
						current = condition.period,
						onChangePreset = SortByPresetLambda(parent),
						onClickPastPeriod = DatePickerLambda(parent)
					).show()
				}
				DISMISS -> parent.dismiss()
			}
		}
	}

	// Resolves the sort view model scoped to this dialog.
	private class SortViewModelProvider(
		private val fragment: Fragment,
		private val provider: () -> org.koin.androidx.viewmodel.ViewModelOwner
	) : () -> ChannelSyleVioSortViewModel {
		override fun invoke(): ChannelSyleVioSortViewModel {
			return fragment.getViewModel(
				null,
				null,
				provider,
				ChannelSyleVioSortViewModel::class,
				null
			)
		}
	}

	/**
	 * The click types and observer types overlap in value, such as CHOOSE_GAME and POPULAR_SORT
	 * both being 1. They never clash because each set is only matched in its own when-block.
	 */
	companion object {

		private const val KEY_CHANNEL = "channel"
		private const val CHOOSE_GAME = 1
		private const val CHOOSE_PERIOD = 2
		private const val DISMISS = 0
		private const val SORTED_EVENT_TAG = "SORTED_EVENT_TAG"
		private const val POPULAR_SORT = 1
		private const val CHANNEL_SORT = 0
	}
}
