/*
 * Returns the FirebaseAnalytics instance for the resolved Context, which the module caches as a
 * single.
 */
package app.di.definitions2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object ProviderForFirebaseAnalytics : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        // The library call supplies the object; this provider adds no configuration.
        return FirebaseAnalytics.getInstance(
            scope.get(
                Context::class,
                null,
                null
            )
        )
    }
}
