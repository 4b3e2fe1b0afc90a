package app.di.network

import app.nav.AppInfo
import app.data.CommonHeaderInterceptor

object DataServiceFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, CommonHeaderInterceptor> {
    override fun invoke(scope: e1.a.c.m.a, parameters: e1.a.c.j.a): CommonHeaderInterceptor {
        // Needs an AppInfo bound in the scope; the interceptor is built once because it is
        // registered as Single.
        return CommonHeaderInterceptor(scope.c(AppInfo::class, null, null) as AppInfo)
    }
}
