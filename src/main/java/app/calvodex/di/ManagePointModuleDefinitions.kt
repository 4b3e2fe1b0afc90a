/*
 * Registers the navigator as the one ScreenController and a factory for the point view model in a
 * single Koin module.
 */
package app.calvodex.di

import app.calvodex.navigation.ManagePointNavigator
import app.calvodex.viewmodel.ManagePointViewModel
import app.nav.ScreenController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object ManagePointModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ScreenController> { ManagePointNavigator() }

        // Koin resolves each get() from the constructor parameter type when the view model is
        // created.
        module.viewModel { ManagePointViewModel(get(), get()) }
    }
}
