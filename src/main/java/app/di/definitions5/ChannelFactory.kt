package app.di.definitions5

import app.data.repository.ActivityState
import app.usecase.general.AppSessionClearer

/**
 * Single dependency; params is unused, so callers need not pass any values.
 */
object ChannelFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, AppSessionClearer> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = AppSessionClearer(
        scope.c(ActivityState::class, null, null) as ActivityState
    )
}
