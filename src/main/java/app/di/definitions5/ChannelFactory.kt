/*
 * Koin definition that produces an AppSessionClearer from the scope's unqualified ActivityState,
 * which is looked up again on every call of invoke.
 */
package app.di.definitions5

import app.data.repository.ActivityState
import app.usecase.general.AppSessionClearer

object ChannelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AppSessionClearer> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = AppSessionClearer(
        scope.get(ActivityState::class, null, null) as ActivityState
    )
}
