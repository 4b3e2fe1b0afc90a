package app.webview.theme

import app.core.common.util.LocaleSettings
import app.core.settings.theme.ThemeSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Builds the query string a WebView page reads for platform, theme and language, e.g.
 * "in=android&theme=dark&lang=ja".
 */
object WebViewQuery : KoinComponent {
    private val themeSettings: ThemeSettings by inject()

    fun buildQuery(): String {
        return buildString {
            append("in=android")
            append('&')

            append(buildString {
                append("theme=")
                // Read on every call, so a theme switch shows up in the next query built.
                append(
                    if (themeSettings.isDarkModeActive) {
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
                    when (LocaleSettings.current()) {
                        LocaleSettings.Locale.JA -> "ja"
                        LocaleSettings.Locale.KO -> "ko"
                        LocaleSettings.Locale.ZH_HANT_TW -> "zh"
                        LocaleSettings.Locale.EN -> "en"
                    }
                )
            })
        }
    }
}
