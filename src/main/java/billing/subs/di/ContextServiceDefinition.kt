package billing.subs.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import x0.b.a.a.a.a_2

/**
 * Builds the a_2 singleton from the scope's Context, passing null as its second argument.
 */
internal object ContextServiceDefinition : (Scope, DefinitionParameters) -> a_2 {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): a_2 =
        a_2(scope.get<Context>(), null)
}
