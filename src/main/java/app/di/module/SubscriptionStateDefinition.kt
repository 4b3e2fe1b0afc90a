package app.di.module

import movie.watch.shared.viewmodel.SharedStateHolder

object SubscriptionStateDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> SharedStateHolder {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): SharedStateHolder {
        // Has no dependencies; a new holder is made on each call.
        return SharedStateHolder()
    }
}
