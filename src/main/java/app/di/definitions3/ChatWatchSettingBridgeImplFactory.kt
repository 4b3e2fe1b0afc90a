/*
 * Builds a ChatWatchSettingBridgeImpl for Koin around the scope's default AccountSource binding
 * and does not use the definition parameters.
 */
package app.di.definitions3

import app.data.repository.AccountSource
import app.bridge.ChatWatchSettingBridgeImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [ChatWatchSettingBridgeImpl] from the scope.
 */
object ChatWatchSettingBridgeImplFactory : Lambda<ChatWatchSettingBridgeImpl>(2), Function2<Scope, DefinitionParameters, ChatWatchSettingBridgeImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ChatWatchSettingBridgeImpl {
        // The AccountSource lookup passes no qualifier, so a definition declared only under a
        // named qualifier would not match and Koin would throw.
        return ChatWatchSettingBridgeImpl(
            repository = scope.get<AccountSource>(AccountSource::class, null, null)
        )
    }
}
