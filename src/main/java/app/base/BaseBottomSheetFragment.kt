/*
 * Base bottom sheet. It inflates a data-binding layout, themes the dialog, and tells a listener
 * when the sheet is dismissed. onCreateView inflates layoutResId, ties the binding to the view
 * lifecycle and calls bindContent before returning the root. On dismiss it notifies the parent
 * fragment first, or else the host context, if that implements DismissListener.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.bravolix.openrecviewapp.R

/**
 * 汎用的なボトムシートの基底クラスです。
 * @param LB レイアウトとなる DataBinding のオブジェクト
 */
abstract class BaseBottomSheetFragment<LB : ViewDataBinding> : BottomSheetDialogFragment() {

    private var _binding: LB? = null
    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    protected val binding get() = _binding ?: throw IllegalStateException("View has been destroyed")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Every sheet uses the same bottom sheet theme, whatever the subclass.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container here, because the fragment adds the returned
        // root itself.
        _binding = DataBindingUtil.inflate<LB>(inflater, layoutResId, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        bindContent(binding, savedInstanceState)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // parentFragment を優先し、なければ context に通知する
        val owner = parentFragment ?: context
        val listener = (owner as? DismissListener)
        listener?.onDismiss()
    }

    @get:LayoutRes
    abstract val layoutResId: Int

    /**
     * layout の View のセットに支障のある処理はここに書いてください。
     */
    abstract fun bindContent(binding: LB, savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
