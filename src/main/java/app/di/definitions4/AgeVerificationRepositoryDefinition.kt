/*
 * Builds an AgeVerificationRepositoryImpl for Koin by resolving its one constructor dependency
 * from the given scope, with Kotlin inferring the type from the parameter.
 */
package app.di.definitions4

import app.data.repository2.AgeVerificationRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AgeVerificationRepositoryDefinition : Function2<Scope, DefinitionParameters, AgeVerificationRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AgeVerificationRepositoryImpl =
        AgeVerificationRepositoryImpl(p1.get())
}
