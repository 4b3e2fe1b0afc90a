/*
 * Builds a SocketBridgeImpl for Koin from three default scope bindings: SocketClient, SessionStore
 * and SessionDataSource. The definition parameters are never read.
 */
package app.di.definitions3

import app.data.socket.SocketClient
import app.data.repository.SessionDataSource
import app.chat.session.SessionStore
import app.bridge.SocketBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [SocketBridgeImpl] from the scope.
 */
object SocketBridgeImplFactory : Lambda<SocketBridgeImpl>(2), Function2<Scope, DefinitionParameters, SocketBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SocketBridgeImpl {
        // Lookups run in written order: SocketClient, then SessionStore, then SessionDataSource.
        // The first one Koin cannot resolve throws, and the rest are skipped.
        return SocketBridgeImpl(
            socket = scope.get<SocketClient>(SocketClient::class, null, null),
            connectUseCase = scope.get<SessionStore>(SessionStore::class, null, null),
            chatRepository = scope.get<SessionDataSource>(SessionDataSource::class, null, null)
        )
    }
}
