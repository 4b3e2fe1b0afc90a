/*
 * Defines the typed payloads that socket messages are represented as, one subclass of the sealed
 * Message per kind of event. Because Message is sealed, a `when` expression over it must handle
 * every subclass, so adding a subclass means updating those branches. Every field is nullable, so
 * consumers must allow for any key being null. Several kinds implement MessageLabel by overriding
 * its four message fields. A few classes also derive boolean flags from their own fields at
 * construction.
 */
package jp.co.bravolix.openrecviewapp.data.source.socket.model

import app.base.booleanOrFalse

sealed class Message {

    data class Chat(
        val movie_id: String?,
        val live_type: Int?,
        val user_id: Long?,
        val fenronor_user_id: Long?,
        val user_name: String?,
        val user_type: Long?,
        val user_key: String?,
        val user_identify_id: String?,
        val user_rank: Int?,
        val chat_id: Long?,
        val item: Int?,
        val golds: Int?,
        val message: String?,
        val cre_dt: String?,
        val stamp: SocketStamp?,
        val user_icon: String?,
        val yell: SocketYell?,
        val item_data: SocketItemProduct?,
        val is_authenticated: Int?
    ) : Message() {
        /**
         * These flags are body properties, so they are computed once when the object is built and
         * left out of equals, hashCode and toString; copy() builds a new instance and recomputes
         * them.
         */
        val hasYell = yell != null
        val hasStamp = stamp != null
        val hasItem = item_data != null
        /**
         * False for a null, empty or whitespace-only message, such as "   ".
         */
        val hasMessage = !message.isNullOrBlank()
    }

    data class Views(
        val movie_id: String?,
        val viewers: Long?,
        val live_viewers: Long?
    ) : Message()

    data class UpdateMovie(
        val need_refresh: List<String>?,
        val cache_key: String?,
        val title: String?,
        val introduction: String?,
        val cover_image: String?,
        val public_type: String?,
        val chat_public_type: String?
    ) : Message() {
        /**
         * A list like ["title"] gives true and an empty list gives false; a null list passes null
         * to booleanOrFalse.
         */
        val isRefreshMessage = need_refresh?.isNotEmpty().booleanOrFalse()
    }

    data class RoomNotification(
        override val message: String?,
        override val message_en: String?,
        override val message_ko: String?,
        override val message_zh: String?
    ) : Message(), MessageLabel

    data class ContinueTicket(
        override val message: String?,
        override val message_en: String?,
        override val message_ko: String?,
        override val message_zh: String?,
        val continue_ticket_count: Long?,
        val continue_ticket: SocketItemProduct?
    ) : Message(), MessageLabel

    data class Poll(
        val id: String?,
        val title: String?,
        val status: String?,
        val started_at: String?,
        val ended_at: String?,
        val target: String?,
        val total_count: Int?,
        val poll_thumbnail_url: String?,
        val vote_thumbnail_url: String?,
        val votes: List<Vote>?
    ) : Message() {
        /**
         * Each option in a poll, with its own count, ratio and rank as received.
         */
        data class Vote(
            val index: Int?,
            val text: String?,
            val count: Int?,
            val ratio: Int?,
            val rank: Int?
        )
    }

    data class System(
        val chat_id: Long?,
        override val message: String?,
        override val message_en: String?,
        override val message_ko: String?,
        override val message_zh: String?,
        val system_message: SystemMessage?
    ) : Message(), MessageLabel {
        /**
         * The poll field reuses Message.Poll, so a system message can carry the same poll shape as
         * a standalone Poll message.
         */
        data class SystemMessage(
            val type: String?,
            val poll: Poll?
        )

        /**
         * True only when the type is exactly "poll_start" or "poll_finish"; any other type gives
         * false, and a missing type passes null to booleanOrFalse.
         */
        val isPollMessage = system_message?.type?.let {
            it == TYPE_POLL_START || it == TYPE_POLL_FINISH
        }.booleanOrFalse()

        companion object {
            const val TYPE_POLL_START = "poll_start"
            const val TYPE_POLL_FINISH = "poll_finish"
        }
    }

    data class ExceedsDeviceLimit(
        val movie_id: Long?,
        val uuid: String?
    ) : Message()

    data class SubsNotice(
        override val message: String?,
        override val message_en: String?,
        override val message_ko: String?,
        override val message_zh: String?
    ) : Message(), MessageLabel

    data class PpvNotice(
        override val message: String?,
        override val message_en: String?,
        override val message_ko: String?,
        override val message_zh: String?
    ) : Message(), MessageLabel

}
