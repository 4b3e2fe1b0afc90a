/*
 * Shows a full-screen dialog that cannot be cancelled while a view model fetches a token for a
 * URL, then opens the result and closes itself. The companion's show puts the URL and force-login
 * flag into the arguments. onCreate reads them and starts the request. onViewCreated collects the
 * view model's single result, passes it to the share router and dismisses. The view model lives in
 * this fragment's own store, so a pending result survives recreation.
 */
package app.belritra

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.nav.ShareRouter
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OneTimeTokenDialogFragment : DialogFragment() {

    /**
     * Ties the view model to this fragment's own ViewModelStore, not the activity's.
     */
    private val storeOwnerProvider = {
        org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this)
    }
    private val viewModel: OneTimeTokenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null,
            null,
            storeOwnerProvider,
            OneTimeTokenViewModel::class,
            null
        ) as OneTimeTokenViewModel
    }

    private val shareRouter: ShareRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(ShareRouter::class, null, null) as ShareRouter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenAlertDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_one_time_token, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the view lifecycle, so it stops at onDestroyView and restarts
        // with a new view, where the view model replays any result not yet delivered.
        viewModel.launchEvent
            .onEach { message ->
                shareRouter.openUrl(requireActivity(), message)
                dismissAllowingStateLoss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog; closing is left to the result
        // handling here and in onViewCreated.
        isCancelable = false
        if (viewModel.tokenReady) {
            dismissAllowingStateLoss()
        }
        // A missing URL becomes an empty string and a missing flag reads as false; setup ignores
        // repeated calls.
        val url = requireArguments().getString("url_key") ?: ""
        val forceLogin = requireArguments().getBoolean("is_force_key")
        viewModel.setup(url, forceLogin)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object OneTimeTokenDialogCompanion {

        fun show(activity: FragmentActivity, url: String, forceLogin: Boolean) {
            val fragment = OneTimeTokenDialogFragment().apply {
                arguments = bundleOf(
                    "url_key" to url,
                    "is_force_key" to forceLogin,
                )
            }
            fragment.show(activity.supportFragmentManager, "belritra_dialog")
        }
    }
}
