/*
 * Inflates the subclass's data-binding layout in onCreate, makes the Activity its lifecycle owner,
 * then hands the binding to onBindingReady.
 */
package app.legacy.navigation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 将 Databinding 设置与 BaseActivity 合并为一个类型安全的 Activity 基类。
 * 子类必须提供布局资源 ID 和绑定后回调。
 */
abstract class BindingActivity<T : ViewDataBinding> : LegacyBaseActivity() {
    /**
     * Reading binding before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        binding.lifecycleOwner = this
        onBindingReady(binding, savedInstanceState)
    }

    abstract fun getLayoutResId(): Int

    abstract fun onBindingReady(binding: T, savedInstanceState: Bundle?)
}
