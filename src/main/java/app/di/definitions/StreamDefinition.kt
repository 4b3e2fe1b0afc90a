/*
 * Registers SortConditionViewModel with Koin, injecting a condition watch use case resolved from
 * the container by type.
 */
package app.di.definitions

import app.daltanor.sort.SortConditionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val streamDefinition: Module.() -> Unit = {
    viewModel {
        SortConditionViewModel(
            conditionWatchUseCase = get()
        )
    }
}
