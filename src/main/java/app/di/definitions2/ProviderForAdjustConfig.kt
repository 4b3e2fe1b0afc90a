/*
 * Provides the AdjustConfig single: builds it from the resolved Context, an app token and an
 * environment string, then sets its log level before returning it.
 */
package app.di.definitions2

import android.content.Context
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel

object ProviderForAdjustConfig : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        // The environment argument compares two equal literals, so the condition is true and
        // "production" is passed.
        return AdjustConfig(
            scope.get(
                Context::class,
                null,
                null
            ),
            "YOUR_ADJUST_APP_TOKEN",
            if ("product" == "product") "production" else "sandbox"
        ).apply {
            setLogLevel(LogLevel.VERBOSE)
        }
    }
}
