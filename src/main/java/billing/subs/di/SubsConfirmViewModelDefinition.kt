/*
 * Koin definition for the confirm dialog's view model. It takes nothing from the scope, because
 * the model gets its data from the dialog.
 */
package billing.subs.di

import billing.subs.confirm.ui.SubsConfirmViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubsConfirmViewModelDefinition : (Scope, DefinitionParameters) -> SubsConfirmViewModel {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SubsConfirmViewModel =
        SubsConfirmViewModel()
}
