package app.datasource.di

import app.data.session.interceptor.EveryoneHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExternalDataSourceFactory : (Scope, ParametersHolder) -> EveryoneHeaderInterceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EveryoneHeaderInterceptor {
        // All three arguments resolve by type, so each must be registered exactly once or
        // resolution fails.
        return EveryoneHeaderInterceptor(
            context = scope.get(),
            appInfo = scope.get(),
            auth = scope.get()
        )
    }
}
