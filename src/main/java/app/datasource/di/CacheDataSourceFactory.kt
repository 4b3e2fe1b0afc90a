package app.datasource.di

import app.data.session.interceptor.BaseHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheDataSourceFactory : (Scope, ParametersHolder) -> BaseHeaderInterceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BaseHeaderInterceptor {
        // Unlike the other header interceptors, this one takes no preferences, only context and
        // appInfo.
        return BaseHeaderInterceptor(
            context = scope.get(),
            appInfo = scope.get()
        )
    }
}
