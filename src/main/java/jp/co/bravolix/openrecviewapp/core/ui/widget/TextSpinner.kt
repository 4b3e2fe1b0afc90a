/*
 * Spinner with a trailing icon whose background and icon tint follow the adapter's style. The
 * binding is built by hand. The layout is inflated and added, then its icon and
 * ReselectableSpinner are looked up, and construction fails at once if either is missing.
 * setSelection marks programmatic changes before moving the spinner. The init block at the end
 * sends item selections to SpinnerItemSelectedListener together with this view.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SpinnerAdapter
import androidx.core.content.ContextCompat
import app.ui.binding4.SpinnerViews
import app.base.setTintColor
import app.ui.alert.SpinnerItemSelectedListener
import jp.co.bravolix.openrecviewapp.R

@Suppress("MemberVisibilityCanBePrivate")
class TextSpinner @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Maps each style to the background drawable and the icon tint color that setAdapter applies.
     */
    enum class SpinnerStyle {
        Normal,
        Dark;

        val backgroundRes: Int
            get() {
                return when (this) {
                    Normal -> R.drawable.round_rect_top_bg
                    Dark -> R.drawable.round_rect_top_bg_dark
                }
            }

        val iconTintRes: Int
            get() {
                return when (this) {
                    Normal -> R.color.week_txt
                    Dark -> R.color.week_txt_dark
                }
            }
    }

    interface StyleProvider {
        val style: SpinnerStyle
    }

    fun interface SelectionListener {
        fun onSelected(position: Int?)
    }

    interface UserInteractionListener {
        fun onUserInteraction(position: Int, fromUser: Boolean)
    }

    private val binding: SpinnerViews = LayoutInflater.from(context).inflate(
            R.layout.layout_text_spinner, this, false).let {
        addView(it)
        // 必須のビューが見つからない場合は例外を投げる
        var missingId = R.id.icon
        val icon = it.findViewById<ImageView>(R.id.icon)
        if (icon != null) {
            missingId = R.id.spinner_actual
            val spinnerView = it.findViewById<ReselectableSpinner>(R.id.spinner_actual)
            if (spinnerView != null) {
                // The inflated root must be a FrameLayout, or this cast throws.
                return@let SpinnerViews(it as FrameLayout, icon, spinnerView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(missingId))
    }

    val adapter: SpinnerAdapter?
        get() = binding.spinner.adapter

    private var selectionListener: SelectionListener? = null

    var userInteractionListener: UserInteractionListener? = null

    fun setAdapter(value: SpinnerAdapter?) {
        binding.spinner.adapter = value
        (adapter as? StyleProvider)?.let {
            binding.spinner.setBackgroundResource(it.style.backgroundRes)
            binding.imageView.setTintColor(ContextCompat.getColor(context, it.style.iconTintRes))
        }
    }

    var listener: SelectionListener?
        get() = selectionListener
        set(value) {
            selectionListener = value
        }

    var selectedPosition: Int? = null

    var programmaticSelection = false

    fun setSelection(index: Int) {
        binding.spinner.adapter?.run {
            // Calls with no adapter, or with an index at or beyond the adapter count, are ignored.
            // Negative indexes are not checked.
            if (index >= count) return
        } ?: return
        // The flag is set only when the position actually changes, and this class never clears it.
        if (binding.spinner.selectedItemPosition != index) {
            programmaticSelection = true
            binding.spinner.setSelection(index)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block comes after binding and sees it
     * already built.
     */
    init {
        binding.spinner.onItemSelectedListener = SpinnerItemSelectedListener(this@TextSpinner)
    }
}
