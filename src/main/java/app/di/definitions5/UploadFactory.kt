/*
 * Koin definition that builds a SyleVioGetUseCaseImpl, resolving its captureListRepository from
 * the scope by the expected type; the definition parameters go unused.
 */
package app.di.definitions5

import app.capture.list.SyleVioGetUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UploadFactory : Function2<Scope, DefinitionParameters, SyleVioGetUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SyleVioGetUseCaseImpl(captureListRepository = scope.get())
}
