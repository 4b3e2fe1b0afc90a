/*
 * Builds a ChannelInfoUseCase from a name passed in by the caller and a DetailLoader resolved from
 * the scope.
 */
package app.di.definitions5

import app.data.repository.DetailLoader
import app.usecase.movielist.ChannelInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelInfoUseCaseFactory : Function2<Scope, DefinitionParameters, ChannelInfoUseCase> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ChannelInfoUseCase {
        // The first injection parameter must be a String supplied by the caller; without it this
        // destructuring fails.
        val (name: String) = p2
        return ChannelInfoUseCase(name, p1.get<DetailLoader>())
    }
}
