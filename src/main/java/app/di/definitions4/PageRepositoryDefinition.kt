/*
 * Koin definition creating a MembershipRepositoryImpl from two scope-resolved dependencies;
 * resolution throws if either type has no binding.
 */
package app.di.definitions4

import app.data.repository2.MembershipRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PageRepositoryDefinition : (Scope, DefinitionParameters) -> MembershipRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MembershipRepositoryImpl {
        return MembershipRepositoryImpl(scope.get(), scope.get())
    }
}
