/*
 * A FrameLayout that inflates layout_alert into itself through data binding and forwards its
 * setters to binding variables. type and bgTranslucent each rebuild an AlertColors view model from
 * both current values, and the layout reads its colours from that model. Property initialisers do
 * not run setters, so no view model is bound until type or bgTranslucent is first assigned.
 */
package app.ui.alert

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding4.DetailBinding
import jp.co.bravolix.openrecviewapp.R

class AlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null , defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {
    var type:  AlertType = AlertType.INFORMATION
        set(value) {
            field = value

            // The setter reads the current bgTranslucent, so type and bgTranslucent can be
            // assigned in either order.
            this.binding.setViewModel(AlertColors(value, this.bgTranslucent))
        }

    var bgTranslucent: Boolean = false
        set(value) {
            field = value

            this.binding.setViewModel(AlertColors(this.type, value))
        }

    val binding : DetailBinding
    init {
        val layoutInflater = LayoutInflater.from(context)!!
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_alert, this, true)!!
    }

    fun setShadowable(isShadowable: Boolean) {
        // The shadow flag drives the binding's showDivider.
        this.binding.setShowDivider(isShadowable)
    }

    fun setCloseListener(listener: View.OnClickListener?) {
        // The close listener is bound as the secondary click.
        this.binding.setSecondaryClick(listener)
    }

    fun setCloseable(isCloseable: Boolean) {
        // The closeable flag drives showPrimary.
        this.binding.setShowPrimary(isCloseable)
    }

    fun setLoading(isLoading: Boolean) {
        // The loading flag drives showSecondary.
        this.binding.setShowSecondary(isLoading)
    }

    fun setMessage(message: String?) {
        this.binding.setSecondaryText(message)
    }

    fun setTitle(title: String?) {
        this.binding.setSubtitle(title)
    }
    enum class AlertType() {
        INFORMATION,
        WARNING,
        ERROR
    }
    /**
     * Maps an AlertType to colour resources. The no-argument constructor gives INFORMATION with no
     * translucency.
     */
    class AlertColors constructor(val type: AlertType, val bgTranslucent: Boolean) {
        @JvmOverloads
        constructor() : this(AlertType.INFORMATION, false)
        fun getBackgroundColor(context: Context): Int {
            return context.run {
                when (this@AlertColors.type) {
                    // INFORMATION uses disabled_bg, while WARNING and ERROR share bottom_bg_light.
                    // border is always false here, so each colour is returned unchanged.
                    AlertType.INFORMATION -> this@AlertColors.resolveColor(this, R.color.disabled_bg, false)
                    AlertType.WARNING -> this@AlertColors.resolveColor(this, R.color.bottom_bg_light, false)
                    AlertType.ERROR -> this@AlertColors.resolveColor(this, R.color.bottom_bg_light, false)
                }
            }
        }

        // Returns the color at half opacity when border is set
        fun resolveColor(context: Context, @ColorRes id: Int, border: Boolean): Int {
            val color = ContextCompat.getColor(context, id)
            return if (border) {
                // Alpha becomes 127, because 0.5 × 255 = 127.5 is truncated, and RGB is kept, e.g.
                // 0xFF336699 becomes 0x7F336699.
                Color.argb((0.5f * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
            } else {
                color
            }
        }

        fun getTextColor(context: Context):Int {
            return context.run {
                when (this@AlertColors.type) {
                    // INFORMATION text uses base_txt, while WARNING and ERROR use white.
                    AlertType.INFORMATION -> this@AlertColors.resolveColor(this, R.color.base_txt, false)
                    AlertType.WARNING -> this@AlertColors.resolveColor(this, R.color.white, false)
                    AlertType.ERROR -> this@AlertColors.resolveColor(this, R.color.white, false)
                }
            }
        }

    }
}
