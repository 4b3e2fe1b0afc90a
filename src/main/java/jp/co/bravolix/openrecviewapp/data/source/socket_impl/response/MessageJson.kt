/*
 * Wraps a socket message as an integer type code plus a payload of type T, with a companion helper
 * that builds the matching Moshi adapter.
 */
package jp.co.bravolix.openrecviewapp.data.source.socket_impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal data class MessageJson<T>(
    val type: Int,
    val data: T
) {
    companion object {
        /**
         * Reified T lets T::class.java be read at runtime, but a generic T loses its own type
         * arguments here.
         */
        inline fun <reified T> createJsonAdapter(moshi: Moshi): JsonAdapter<MessageJson<T>> {
            return moshi.adapter<MessageJson<T>>(
                Types.newParameterizedType(MessageJson::class.java, T::class.java)
            )
        }
    }
}
