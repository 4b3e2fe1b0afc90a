package app.di.network

import java.util.Objects
import x0.h.a.y

object CallAdapterFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, f1.f0.a.a> {
    override fun invoke(scope: e1.a.c.m.a, parameters: e1.a.c.j.a): f1.f0.a.a {
        // The cast is to a nullable type so the explicit check below reports a clear "moshi ==
        // null" instead of a cast failure.
        val moshi: y? = scope.c(y::class, null, null) as y?
        Objects.requireNonNull(moshi, "moshi == null")
        return f1.f0.a.a(moshi, false, false, false)
    }
}
