/*
 * Activity base that sets a data-binding layout as the content, ties it to this activity's
 * lifecycle and then hands it to bindContent.
 */
package app.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base [BaseActivity] Implement of DataBinding
 */
abstract class BaseDataBindingActivity<LB : ViewDataBinding> : BaseActivity() {

    lateinit var binding: LB
        private set

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseActivity's observers are registered before the layout exists.
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, layoutResId)
        // Lets LiveData expressions in the layout update while the activity is active.
        binding.setLifecycleOwner(this)

        bindContent(binding, savedInstanceState)
    }

    @get:LayoutRes
    abstract val layoutResId: Int

    /**
     * activity/view のセットに支障のある処理はここに書いてください。
     */
    abstract fun bindContent(binding: LB, savedInstanceState: Bundle?)
}
