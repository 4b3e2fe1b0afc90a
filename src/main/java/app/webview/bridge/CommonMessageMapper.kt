/*
 * Contract for converting bridge Message objects to and from JSON and routing raw messages to a
 * callback.
 */
package app.webview.bridge

import jp.co.bravolix.openrecviewapp.core.webview.model.Message
import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData
import kotlin.reflect.KClass

interface CommonMessageMapper {
    fun <T : Any> serialize(value: Message<T>, clazz: KClass<*>): String
    fun <T : Any> deserialize(string: String, clazz: KClass<*>): Message<T>?
    fun dispatch(messageJson: String, callback: CommonMessageCallback)

    /**
     * onFeatureMessage gets the raw JSON so receivers can decode the data themselves.
     */
    interface CommonMessageCallback {
        fun onNavigate(data: NavigationData)
        fun onFeatureMessage(feature: String, method: String, messageJson: String)
    }
}
