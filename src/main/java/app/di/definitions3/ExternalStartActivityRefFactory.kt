package app.di.definitions3

import app.legacy.navigation.ExternalStartActivityRef
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an [ExternalStartActivityRef]; it needs nothing from the scope.
 */
object ExternalStartActivityRefFactory : Lambda<ExternalStartActivityRef>(2), Function2<Scope, DefinitionParameters, ExternalStartActivityRef> {
    /**
     * Nothing is read from the scope or parameters, so this resolves in any scope.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ExternalStartActivityRef {
        // Every call constructs a new reference unless the definition is registered as shared.
        return ExternalStartActivityRef()
    }
}
