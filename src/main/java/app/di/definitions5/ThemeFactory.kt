/*
 * Koin definition that builds an UploadStatusUseCaseImpl, resolving its repository from the scope
 * by the constructor's expected type; the definition parameters go unused.
 */
package app.di.definitions5

import app.data.usecase.studio.UploadStatusUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ThemeFactory : Function2<Scope, DefinitionParameters, UploadStatusUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        UploadStatusUseCaseImpl(repository = scope.get())
}
