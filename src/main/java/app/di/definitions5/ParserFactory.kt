/*
 * Koin definition that builds a CaptureConditionUseCaseImpl, resolving its
 * captureConditionRepository from the scope by the expected type and ignoring the definition
 * parameters.
 */
package app.di.definitions5

import app.capture.list.CaptureConditionUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ParserFactory : Function2<Scope, DefinitionParameters, CaptureConditionUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CaptureConditionUseCaseImpl(captureConditionRepository = scope.get())
}
