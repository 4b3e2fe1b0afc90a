/*
 * Builds a query string for web views from the current theme and language, which are read fresh on
 * each call. The theme controller is resolved through Koin.
 */
package app.webview.theme

import app.ui.theme.ThemeController
import app.util.locale.LocaleSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WebViewQuery : KoinComponent {
    private val themeSettings: ThemeController by inject()

    fun buildQuery(): String {
        return buildString {
            // In dark mode with Korean, the result is in=android&theme=dark&lang=ko, and the
            // parameters always come in this order.
            append("in=android")
            append('&')

            append(buildString {
                append("theme=")
                append(
                    if (themeSettings.isDarkModeActive()) {
                        "dark"
                    } else {
                        "light"
                    }
                )
            })
            append('&')

            append(buildString {
                append("lang=")
                append(
                    when (LocaleSettings.currentLanguage()) {
                        LocaleSettings.Language.JP -> "ja"
                        LocaleSettings.Language.KO -> "ko"
                        LocaleSettings.Language.ZH_CN -> "zh"
                        LocaleSettings.Language.OTHER -> "en"
                    }
                )
            })
        }
    }
}
