/*
 * Holds one text per language, and string checks the current language on every read, so its result
 * follows setting changes.
 */
package jp.co.bravolix.openrecviewapp.data.source.socket.model

import app.util.locale.LocaleSettings

data class Label(
    val ja: String,
    val en: String,
    val ko: String,
    val zh: String
) {
    val string: String
        get() = when(LocaleSettings.currentLanguage()) {
            LocaleSettings.Language.JP -> ja
            LocaleSettings.Language.KO -> ko
            LocaleSettings.Language.ZH_CN -> zh
            // Any language other than JP, KO or ZH_CN gets en.
            LocaleSettings.Language.OTHER -> en
        }
}
