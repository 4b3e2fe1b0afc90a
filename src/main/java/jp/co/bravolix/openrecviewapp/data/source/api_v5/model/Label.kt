package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

import app.core.shared.base.data.locale.settings.AppLocale

data class Label(
    val ja: String,
    val en: String,
    val ko: String,
    val zh: String
) {
    /**
     * Reads the current locale on each access, so the text follows a language change without
     * rebuilding the label.
     */
    val string: String get() = when (AppLocale.LocaleSettings.current()) {
        AppLocale.Language.JP -> ja
        AppLocale.Language.KO -> ko
        AppLocale.Language.ZH_CN -> zh
        // Any language other than JP, KO and ZH_CN falls back to English.
        AppLocale.Language.OTHER -> en
    }
}
