/*
 * Builds a VolumeController whose repository argument Koin resolves by type from this scope.
 */
package app.di.definitions5

import app.data.usecase.volume.VolumeController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val resolverFactory: Scope.(DefinitionParameters) -> VolumeController = {
    VolumeController(repository = get())
}
