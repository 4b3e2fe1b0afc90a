/*
 * Holds one text in four languages and returns the version matching the app's current language.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

import app.util.locale.LocaleSettings

data class Label(
    val ja: String,
    val en: String,
    val ko: String,
    val zh: String
) {
    /**
     * This value is recomputed on each read, so a language change shows at once; the when has no
     * else branch, so a new Language value needs its own case here.
     */
    val string: String get() = when (LocaleSettings.currentLanguage()) {
        LocaleSettings.Language.JP -> ja
        LocaleSettings.Language.KO -> ko
        LocaleSettings.Language.ZH_CN -> zh
        LocaleSettings.Language.OTHER -> en
    }
}
