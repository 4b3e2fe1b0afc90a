/*
 * Moshi-based CommonMessageMapper for webview bridge messages. dispatch parses a message twice:
 * first as Message<Any> to read feature and method, then, for navigation with method "to", as
 * Message<NavigationData> to get typed data; other non-null features go to onFeatureMessage with
 * the raw JSON.
 */
package app.webview.bridge

import app.support.util.Logger2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import jp.co.bravolix.openrecviewapp.core.webview.model.Message
import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData
import kotlin.reflect.KClass
import okio.Buffer

class JsonWebMessageBridge(private val moshi: Moshi) : CommonMessageMapper {
    override fun <T : Any> serialize(value: Message<T>, clazz: KClass<*>): String {
        val adapter: JsonAdapter<Message<T>> = createJsonAdapter(clazz)
        val buffer = Buffer()
        try {
            val writer = JsonWriter.of(buffer)
            adapter.toJson(writer, value)
        } catch (e: IOException) {
            throw AssertionError(e) // No I/O writing to a Buffer.
        }
        // readUtf8 drains the buffer, returning everything the writer put in it.
        return buffer.readUtf8()
    }

    override fun <T : Any> deserialize(string: String, clazz: KClass<*>): Message<T>? {
        return try {
            val adapter: JsonAdapter<Message<T>> = createJsonAdapter(clazz)
            adapter.fromJson(string)
        } catch (e: Throwable) {
            // Any failure, such as malformed JSON or mismatched fields, is logged and turned into
            // null, so dispatch silently drops unreadable messages.
            Logger2.logError("$e")
            null
        }
    }

    override fun dispatch(messageJson: String, callback: CommonMessageMapper.CommonMessageCallback) {
        val common: Message<Any>? = deserialize(messageJson, Any::class)
        if (common != null) {
            when (val feature = common.feature) {
                null -> {
                    // do nothing
                }
                "navigation" -> {
                    when (common.method) {
                        "to" -> {
                            // A null message or null data ends here without a callback.
                            val msg = deserialize<NavigationData>(messageJson, NavigationData::class)
                            val data = msg?.data
                            if (data != null) {
                                callback.onNavigate(data)
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
                else -> {
                    // Example: feature "chat" with method "send" reaches onFeatureMessage("chat",
                    // "send", messageJson) with the JSON unchanged.
                    callback.onFeatureMessage(feature, common.method, messageJson)
                }
            }
        }
    }

    fun <T : Any> createJsonAdapter(clazz: KClass<*>): JsonAdapter<Message<T>> {
        // Builds the type Message<clazz>, e.g. Message<NavigationData>; T is not checked against
        // clazz, so callers must keep them in line.
        val messageType = Types.newParameterizedType(
            Message::class.java,
            clazz.java
        )
        return moshi.adapter(messageType)
    }
}
