/*
 * Shows the chat terms dialog for one movie and reports how it ends. The caller passes a
 * ChatTermsViewData through the fragment arguments. When the view is created, the dialog copies
 * the current user from the movie's SharedViewModel, and the data's params and agreed flag, into
 * ChatTermsViewModel. It then observes that view model's dismiss and error events. Errors go to
 * the activity-shared MessageViewModel before the dialog closes, and every dismissal notifies a
 * DismissListener.
 */
package app.chat.terms

import android.app.Dialog
import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.base.MessageViewModel
import app.base.createNormalDialog
import app.base.getOrCreateSharedScope
import app.di.module.MovieQualifiers
import androidx.databinding.DataBindingUtil
import app.ui.binding3.BaseDetailBinding
import jp.co.bravolix.openrecviewapp.R
import movie.watch.shared.viewmodel.SharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 同意文言をユーザに提示し同意操作を促すダイアログ。
 */
internal class ChatTermsDialogFragment : DialogFragment() {

    /**
     * Read lazily, so the arguments set by showChatTerms must be present; a missing entry fails
     * the cast on first access.
     */
    private val viewData by lazy { requireArguments().getSerializable(DIALOG_DATA) as ChatTermsViewData }

    /**
     * Scope looked up or created from the movie id and qualifier; messageBridge is resolved from
     * it.
     */
    private val movie by lazy { getOrCreateSharedScope(viewData.movieId, MovieQualifiers.qualifier).scope }

    private val viewModel by viewModel<ChatTermsViewModel>()

    private val errorReporter by sharedViewModel<MessageViewModel>()

    private val messageBridge by lazy { movie.get<SharedViewModel>() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createNormalDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<BaseDetailBinding>(inflater, R.layout.fragment_chat_terms_dialog, container, false).apply {
        setViewModel(this@ChatTermsDialogFragment.viewModel)
        lifecycleOwner = viewLifecycleOwner

        // When the shared state has no current user, nothing is copied and the view model keeps
        // its defaults.
        messageBridge.getCurrentState()?.let {
            this@ChatTermsDialogFragment.viewModel.apply {
                currentUser = it
                viewData.params?.let { params ->
                    agreementParams.value = params
                    agreeStatus.value = viewData.isAgreed
                }
            }
        }

        // A successful agreement only dismisses; a failure first posts the error, then dismisses.
        this@ChatTermsDialogFragment.viewModel.dismissEvent.observe(viewLifecycleOwner, TAG, Observer { dismiss() })
        this@ChatTermsDialogFragment.viewModel.errorEvent.observe(viewLifecycleOwner, TAG, Observer { error ->
            errorReporter.postError(error)
            dismiss()
        })
    }.root

    /**
     * The parent fragment is asked first and the hosting context second; if neither implements the
     * listener, nobody is notified.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? DismissListener ?: context as? DismissListener)?.onDismissed()
    }

    interface DismissListener {
        fun onDismissed()
    }

    internal companion object {

        private const val DIALOG_DATA = "data"

        private const val TAG = "CastFollowDialogFragment"

        private const val DEFAULT_INDEX = 0

        /**
         * Putting the data in the arguments lets a recreated fragment read it again through
         * viewData.
         */
        @JvmStatic
        fun showChatTerms(fm: FragmentManager, data: ChatTermsViewData) {
            ChatTermsDialogFragment().apply {
                arguments = bundleOf(DIALOG_DATA to data)
            }
                .show(fm, TAG)
        }
    }
}
