package app.main.core.base.common.preference.locale

import java.util.Locale

/**
 * The language the app shows its server-provided texts in, taken from the current locale:
 * Japanese, Korean and simplified Chinese have their own texts, every other language gets the
 * English one.
 */
object LocaleSettings {

    enum class Language {
        JP,
        KO,
        ZH_CN,
        OTHER,
    }

    /**
     * Read on each call, so a change of the device language shows at the next read.
     */
    fun current(): Language {
        // Same rules as DisplayUtil: the locale string's prefix, e.g. "ja_JP", "ko_KR", "zh_CN".
        val locale = Locale.getDefault().toString()
        return when {
            locale.startsWith("ja") -> Language.JP
            locale.startsWith("ko") -> Language.KO
            locale.startsWith("zh_CN") -> Language.ZH_CN
            else -> Language.OTHER
        }
    }
}
