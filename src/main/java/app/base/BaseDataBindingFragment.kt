/*
 * Fragment base that inflates a data-binding layout per view and passes it to bindContent. It
 * clears the binding when the view is destroyed, so binding throws afterwards while bindingOrNull
 * returns null.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base [BaseFragment] Implement of DataBinding
 */
abstract class BaseDataBindingFragment<LB : ViewDataBinding>: BaseFragment() {

    private var _binding: LB? = null
    /**
     * Throws before onCreateView and after onDestroyView, so callbacks that may outlive the view
     * should use bindingOrNull.
     */
    val binding get() = _binding ?: throw IllegalStateException("View has been destroyed")
    /** The binding while the view exists, else null. */
    val bindingOrNull: LB? get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view lifecycle owner stops layout LiveData updates when the view is destroyed, even
        // if the fragment lives on.
        _binding = DataBindingUtil.inflate<LB>(inflater, layoutResId, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        bindContent(binding, savedInstanceState)
        return binding.root
    }

    override fun onViewDestroyed() {
        // Optionally, do something when the view being destroyed.
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy through the binding.
        _binding = null
        onViewDestroyed()
    }

    @get:LayoutRes abstract val layoutResId: Int

    /**
     * view のセットに支障のある処理はここに書いてください。
     */
    abstract fun bindContent(binding: LB, savedInstanceState: Bundle?)
}
