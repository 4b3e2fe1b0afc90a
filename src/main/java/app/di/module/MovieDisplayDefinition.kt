package app.di.module

import app.domain.callback.Throttle
import app.player.option.PlayerOptionViewModel

object MovieDisplayDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> PlayerOptionViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): PlayerOptionViewModel {
        // The throttle comes from the scope with no qualifier.
        return PlayerOptionViewModel(
            throttle = scope.c(Throttle::class, null, null),
        )
    }
}
