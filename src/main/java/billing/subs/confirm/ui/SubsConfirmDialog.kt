/*
 * Shows a confirmation dialog whose layout is data-bound to SubsConfirmViewModel. onCreate pushes
 * the SubsConfirmViewData argument stored under "data" into the view model, and onCreateView binds
 * that model to the layout. It then wires four clicks: two pass the activity to MainRouter
 * screens, and two dismiss the dialog, one of which also reports confirmation to a listener.
 */
package billing.subs.confirm.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.base.createNormalDialog
import app.base.onClick
import app.nav.MainRouter
import app.mobile.client.viewer.feature.billing.databinding.PurchaseButtonsBinding as DialogSubsConfirmBinding
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SubsConfirmDialog : DialogFragment() {

    interface ConfirmListener {
        fun onConfirmed()
    }

    private val viewModel by viewModel<SubsConfirmViewModel>()
    private val billingService by inject<MainRouter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments, or if "data" is absent or of another type. This
        // runs on every creation, including recreation, so the model receives the argument again
        // each time.
        viewModel.setViewData(requireArguments().getSerializable("data") as SubsConfirmViewData)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createNormalDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogSubsConfirmBinding>(
            inflater,
            R.layout.dialog_subs_confirm,
            null,
            false
        )
        // Without a lifecycle owner, LiveData in the bound model would not refresh the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.plan = viewModel
        binding.rightLayout.onClick({
            billingService.openSearch(requireActivity())
        })
        binding.leftLayout.onClick({
            billingService.openLibrary(requireActivity())
        })
        binding.strokeButton.onClick {
            dismiss()
        }
        binding.tintButton.onClick {
            dismiss()
            // Notify the parent fragment, or else the host context, if it listens for the confirmation
            (parentFragment as? ConfirmListener ?: context as? ConfirmListener)?.onConfirmed()
        }
        return binding.root
    }
}
