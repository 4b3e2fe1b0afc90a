package app.di.definitions4

import app.data.repository2.AgeVerificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AgeVerificationRepositoryImpl; its dependency must be bound in the scope or resolution
 * throws.
 */
object AgeVerificationRepositoryDefinition : Function2<Scope, ParametersHolder, AgeVerificationRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AgeVerificationRepositoryImpl =
        AgeVerificationRepositoryImpl(p1.get())
}
