/*
 * Picks a display color for a user name and adjusts its brightness to the active theme. colorFor
 * resolves a base color, either parsed from the given string or taken from a ten-entry palette
 * indexed by the user id's last digit, then passes it to adjustLightness. That step leaves colors
 * untouched in dark mode and otherwise rewrites the HSV value channel, choosing the target by the
 * first component ColorConverter returns.
 */
package app.account

import android.graphics.Color
import androidx.annotation.ColorInt
import app.legacy.observer.AppContext
import app.ui.color.ColorConverter
import app.ui.theme.ThemeController
import jp.co.bravolix.openrecviewapp.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ColorPalette : KoinComponent {

    private val settingsLazy = inject<ThemeController>()

    /**
     * Ten entries so any decimal digit 0-9 is a valid index; the resources are resolved once, when
     * the object is first used.
     */
    private val userNameColors = intArrayOf(
        AppContext.getColor(R.color.user_name_color_0),
        AppContext.getColor(R.color.user_name_color_1),
        AppContext.getColor(R.color.user_name_color_2),
        AppContext.getColor(R.color.user_name_color_3),
        AppContext.getColor(R.color.user_name_color_4),
        AppContext.getColor(R.color.user_name_color_5),
        AppContext.getColor(R.color.user_name_color_6),
        AppContext.getColor(R.color.user_name_color_7),
        AppContext.getColor(R.color.user_name_color_8),
        AppContext.getColor(R.color.user_name_color_9),
    )

    fun adjustLightness(@ColorInt color: Int): Int {
        // Bounds for component 0 of ColorConverter.toColorComponents: colors inside get HSV value
        // 0.78, all others 0.975; hue and saturation are kept.
        val yRange = 45.0..160.0

        return when {
            settingsLazy.value.isDarkModeActive() -> color
            ColorConverter.toColorComponents(color)[0] in yRange -> FloatArray(3)
                .also { Color.colorToHSV(color, it) }
                .apply {
                    this[2] = .78F // HSV value [0.f, 1.f]
                }
                .let(Color::HSVToColor)
            else -> FloatArray(3)
                .also { Color.colorToHSV(color, it) }
                .apply {
                    this[2] = .975F // HSV value [0.f, 1.f]
                }
                .let(Color::HSVToColor)
        }
    }

    // Uses the given color, else picks one by the last digit of the user id.
    @JvmStatic fun colorFor(
        userId: Long,
        rawColor: String?,
    ): Int {
        @ColorInt val color: Int = when (rawColor) {
            null -> {
                try {
                    // Example: userId 1234 ends in '4', so palette entry 4; for a negative id such
                    // as -5 the last character is still the digit 5; if the conversion throws,
                    // entry 0 is used.
                    val lastDigit = userId.toString().last().toString().toInt()
                    userNameColors[lastDigit]
                } catch (e: Exception) {
                    userNameColors[0]
                }
            }
            else -> try {
                // A string Color.parseColor cannot read falls back to palette entry 0 instead of
                // failing.
                Color.parseColor(rawColor)
            } catch (e: Exception) {
                userNameColors[0]
            }
        }

        // Both sources go through the theme adjustment, so a caller-supplied color is also
        // recolored in light mode.
        return adjustLightness(color)
    }
}
