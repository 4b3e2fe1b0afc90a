package app.di.network

import app.data.CommonHeaderInterceptor
import c1.a0
import c1.e0

object OkHttpClientFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, e0> {
    override fun invoke(scope: e1.a.c.m.a, parameters: e1.a.c.j.a): e0 {
        val builder: e0.a = e0.a()
        // Only the common header interceptor is added here; the qualified logging and chuck
        // interceptors are not attached to this client.
        builder.a(scope.c(CommonHeaderInterceptor::class, null, null) as a0)
        return e0(builder)
    }
}
