/*
 * Holds one message in four non-null variants and overrides the properties that MessageLabel
 * declares.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

import jp.co.bravolix.openrecviewapp.data.source.socket.model.MessageLabel

data class SubsBecomeMemberMessage(
    override val message: String,
    override val message_en: String,
    override val message_ko: String,
    override val message_zh: String
) : Item(), MessageLabel
