/*
 * Creates the WebMessageBridgeImpl that is registered as the single WebMessageBridge, wrapping the
 * CommonMessageMapper taken from the Koin scope.
 */
package app.welvanix.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.webview.bridge.CommonMessageMapper
import webview.bridge.WebMessageBridgeImpl

object PpvTicketDefinition {

    operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): WebMessageBridgeImpl {
        return WebMessageBridgeImpl(
            scope.get<CommonMessageMapper>()
        )
    }

}
