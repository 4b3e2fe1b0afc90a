package app.api.impl.di

import app.api.impl.config.HttpHeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HeaderInterceptorDefinition : Function2<Scope, DefinitionParameters, HttpHeaderInterceptor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HttpHeaderInterceptor {
        // Context, AppInfo and Auth are resolved by type from the Koin scope.
        return HttpHeaderInterceptor(
                context = scope.get(),
                info = scope.get(),
                auth = scope.get()
        )
    }
}
