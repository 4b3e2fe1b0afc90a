/*
 * Builds the ChromeCastConfig single from the Context and a ChromeCastTarget, both resolved by
 * class with no qualifier.
 */
package app.di.definitions2

import android.content.Context
import app.chromecast.ChromeCastConfig
import app.chromecast.ChromeCastTarget

object ProviderForChromeCastConfig : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        // Runs once, on the first request, because the entry is a single.
        return ChromeCastConfig(
            context = scope.get(
                Context::class,
                null,
                null
            ),
            chromeCastTarget = scope.get(
                ChromeCastTarget::class,
                null,
                null
            )
        )
    }
}
