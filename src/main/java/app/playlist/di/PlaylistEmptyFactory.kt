/*
 * A Koin definition function that creates a ManageModeViewModel with no arguments. It ignores the
 * scope and the definition parameters.
 */
package app.playlist.di

import app.feature.playlist.manage.ManageModeViewModel

object PlaylistEmptyFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> ManageModeViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): ManageModeViewModel {
        return ManageModeViewModel()
    }
}
