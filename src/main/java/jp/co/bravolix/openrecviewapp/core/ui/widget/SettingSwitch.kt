/*
 * Settings row that inflates a switch layout through data binding and sends clicks on the whole
 * row to SettingSwitchClickListener. Title, listener and the value passed to setEnabled go through
 * binding variables. The checked state is read and written directly on the SwitchCompat that is
 * the first child of switchWrapper. Once the binding exists, XML children of this view are
 * redirected into the binding's container.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding4.SwitchItemBinding
import app.base.orFalse
import app.ui.alert.SettingSwitchClickListener
import jp.co.bravolix.openrecviewapp.R

open class SettingSwitch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: SwitchItemBinding? = null

    init {
        LayoutInflater.from(context).also {
            // With attachToRoot true, the inflater calls addView while binding is still null, so
            // the override below falls back to FrameLayout for the layout's own root.
            binding = DataBindingUtil.inflate<SwitchItemBinding>(it, R.layout.layout_setting_switch, this, true)
        }
        binding?.run {
            root.setOnClickListener(SettingSwitchClickListener(this@SettingSwitch))
        }
    }

    object BindingAdapters {
        @JvmStatic
        @BindingAdapter("checked")
        fun SettingSwitch.setCheckedBinding(checked: Boolean?) {
            // Changes made through data binding are always animated.
            setChecked(checked.orFalse(), enabledAnimation = true)
        }

        @JvmStatic
        @BindingAdapter("title")
        fun SettingSwitch.setTitleBinding(title: String?) {
            setTitle(title)
        }

        @JvmStatic
        @BindingAdapter("listener")
        fun SettingSwitch.setListenerBinding(listener: CompoundButton.OnCheckedChangeListener?) {
            setListener(listener)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Children added after init, such as those declared inside this tag in XML, go into
        // binding.container instead of being stacked over the switch layout.
        binding?.container?.addView(child, index, params) ?: super.addView(child, index, params)
    }

    fun setChecked(checked: Boolean, enabledAnimation: Boolean) {
        switch?.run {
            // If the state already matches, the method returns before touching the drawables. If
            // no switch is found, the whole call does nothing.
            if (isChecked == checked) return
            isChecked = checked
            // Without animation, jumpDrawablesToCurrentState moves the switch drawables straight
            // to the new state.
            if (enabledAnimation.not()) {
                jumpDrawablesToCurrentState()
            }
        }
    }

    fun setEnabled(enabled: Boolean?) {
        binding?.setChecked(enabled)
    }

    open fun setListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding?.setCheckedListener(listener)
    }

    fun setTitle(title: String?) {
        binding?.setText(title)
    }

    internal val checked: Boolean
        get() = switch?.isChecked.orFalse()

    /**
     * This is null when there is no binding, when switchWrapper has no children, or when its first
     * child is not a SwitchCompat. In those cases the checked getter and setChecked fall back.
     */
    private val switch: SwitchCompat?
        get() = binding?.switchWrapper?.children?.firstOrNull() as? SwitchCompat
}
