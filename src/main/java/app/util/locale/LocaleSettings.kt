/*
 * Maps the default locale's language code, read on every call. Any Chinese locale, such as "zh"
 * with Taiwan, becomes ZH_CN.
 */
package app.util.locale

import java.util.Locale

/**
 * The user's language, from the device locale.
 */
object LocaleSettings {
    enum class Language { JP, KO, ZH_CN, OTHER }

    fun currentLanguage(): Language = when (Locale.getDefault().language) {
        "ja" -> Language.JP
        "ko" -> Language.KO
        "zh" -> Language.ZH_CN
        else -> Language.OTHER
    }
}
