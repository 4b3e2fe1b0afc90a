/*
 * Creates the CommonHeaderInterceptor from the scope's AppInfo. It is registered as a single, so
 * one interceptor instance is shared.
 */
package app.di.network

import app.nav.AppInfo
import app.data.CommonHeaderInterceptor

object DataServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CommonHeaderInterceptor> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): CommonHeaderInterceptor {
        return CommonHeaderInterceptor(scope.get(AppInfo::class, null, null) as AppInfo)
    }
}
