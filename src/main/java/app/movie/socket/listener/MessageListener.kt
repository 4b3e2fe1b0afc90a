/*
 * Receives socket event payloads as JSON text, fans them out through a broadcast channel and turns
 * them into a flow of typed messages. The socket library calls call, which pushes the first String
 * argument into textChannel. Each collector of messageFlow then parses every text in two passes:
 * it reads the envelope's type code, then decodes the text again with the adapter for that code.
 * The adapters live in the companion object, built lazily from a Moshi instance fetched through
 * Koin, so all listener instances share them.
 */
package app.movie.socket.listener

import app.ui.livedata.Holder
import app.support.util.Logger2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.socket.emitter.Emitter
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import jp.co.bravolix.openrecviewapp.data.source.socket_impl.response.MessageJson
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessageListener : Emitter.Listener {

    /**
     * The raw texts, for any number of readers.
     */
    val textChannel = BroadcastChannel<String>(Channel.BUFFERED)

    // Each collector reads every message. Parse failures are logged and skipped; the Holder lets a
    // null result pass through mapNotNull.
    val messageFlow = textChannel.asFlow()
        .mapNotNull {
            try {
                // A type code with no adapter gives a null Message here, so messageFlow can emit
                // null as well as Message values.
                Holder(parseMessage(it))
            } catch (e: Throwable) {
                // Catching Throwable stops one malformed text from ending the flow for its
                // collector.
                Logger2.d(e.toString())
                null
            }
        }
        .map { it.value }
        .distinctUntilChanged()

    /**
     * Returns null when the envelope decodes to null or its type has no adapter. Moshi decoding
     * errors are thrown to the caller, the catch in messageFlow.
     */
    private fun parseMessage(messageJson: String): Message? {
        // Picks the payload adapter by the message type code
        @Suppress("UNCHECKED_CAST")
        val adapter: JsonAdapter<MessageJson<Any>>? = baseAdapter.fromJson(messageJson)
            ?.run {
                // The cast below only lets each typed adapter be treated as producing
                // MessageJson<Any>. The class of data is still set by the chosen adapter, for
                // example Message.Views for type 1.
                when (type) {
                    0 -> chatAdapter
                    1 -> viewsAdapter
                    10 -> updateMovieAdapter
                    21 -> roomNotificationAdapter
                    // Codes 29 and 31 share the poll payload, so both decode to Message.Poll.
                    29, 31 -> pollAdapter
                    11 -> systemAdapter
                    32 -> exceedsDeviceLimitAdapter
                    27 -> subsNoticeAdapter
                    33 -> ppvNoticeAdapter
                    else -> null
                }
            } as JsonAdapter<MessageJson<Any>>?
        return adapter?.fromJson(messageJson)?.data as Message?
    }

    /**
     * With a full buffer, trySendBlocking blocks the socket's calling thread until every
     * subscriber has room. Texts sent while no one is subscribed are not kept.
     */
    override fun call(vararg args: Any?) {
        // Events with no arguments, or whose first argument is not a String, send nothing.
        if (args.isEmpty()) {
            return
        }
        ((args[0] as? String)?.let { textChannel.trySendBlocking(it) })
    }

    /**
     * Implementing KoinComponent lets inject resolve Moshi here, outside any Koin-created class.
     */
    companion object : KoinComponent {
        private val moshi: Moshi by inject()

        /**
         * Decodes data as Any, so only the type code from this pass matters.
         */
        private val baseAdapter by lazy {
            moshi.adapter<MessageJson<Any>>(
                Types.newParameterizedType(MessageJson ::class.java, Any ::class.java)
            )
        }

        /**
         * The parameterized type tells Moshi the concrete class of data, which a plain class token
         * would not carry.
         */
        private val chatAdapter by lazy {
            moshi.adapter<MessageJson<Message.Chat>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.Chat ::class.java
                )
            )
        }

        private val viewsAdapter by lazy {
            moshi.adapter<MessageJson<Message.Views>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.Views ::class.java
                )
            )
        }

        private val updateMovieAdapter by lazy {
            moshi.adapter<MessageJson<Message.UpdateMovie>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.UpdateMovie ::class.java
                )
            )
        }

        private val roomNotificationAdapter by lazy {
            moshi.adapter<MessageJson<Message.RoomNotification>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.RoomNotification ::class.java
                )
            )
        }

        private val continueTicketAdapter by lazy {
            moshi.adapter<MessageJson<Message.ContinueTicket>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.ContinueTicket ::class.java
                )
            )
        }

        private val pollAdapter by lazy {
            moshi.adapter<MessageJson<Message.Poll>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.Poll ::class.java
                )
            )
        }

        private val systemAdapter by lazy {
            moshi.adapter<MessageJson<Message.System>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.System ::class.java
                )
            )
        }

        private val exceedsDeviceLimitAdapter by lazy {
            moshi.adapter<MessageJson<Message.ExceedsDeviceLimit>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.ExceedsDeviceLimit ::class.java
                )
            )
        }

        private val subsNoticeAdapter by lazy {
            moshi.adapter<MessageJson<Message.SubsNotice>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.SubsNotice ::class.java
                )
            )
        }

        private val ppvNoticeAdapter by lazy {
            moshi.adapter<MessageJson<Message.PpvNotice>>(
                Types.newParameterizedType(
                    MessageJson ::class.java,
                    Message.PpvNotice ::class.java
                )
            )
        }
    }
}
