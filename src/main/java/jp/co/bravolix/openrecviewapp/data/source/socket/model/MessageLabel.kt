/*
 * Lets a model with four nullable message fields expose one localized text through string, which
 * is recomputed on each read.
 */
package jp.co.bravolix.openrecviewapp.data.source.socket.model

import app.util.locale.LocaleSettings

interface MessageLabel {
    val message: String?
    val message_en: String?
    val message_ko: String?
    val message_zh: String?

    val string: String
        get() {
            val resId = when(LocaleSettings.currentLanguage()) {
                LocaleSettings.Language.JP -> message
                LocaleSettings.Language.KO -> message_ko
                LocaleSettings.Language.ZH_CN -> message_zh
                LocaleSettings.Language.OTHER -> message_en
            }

            // A null pick gives "" with no fallback: under KO, a null message_ko yields "" even
            // when message is set.
            return resId ?: ""
        }
}
