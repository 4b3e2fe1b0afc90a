package app.di.core

import android.content.Context
import app.device.ContextServiceImpl

object ContextServiceFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, ContextServiceImpl> {
    override fun invoke(scope: e1.a.c.m.a, parameters: e1.a.c.j.a): ContextServiceImpl {
        // Looks up the Context registered in the scope with no qualifier and no parameters, so a
        // Context must be bound before this factory runs.
        return ContextServiceImpl(scope.c(Context::class, null, null) as Context)
    }
}
