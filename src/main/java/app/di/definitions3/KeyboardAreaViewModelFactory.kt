package app.di.definitions3

import app.movie.keyboard.KeyboardAreaViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [KeyboardAreaViewModel]; it needs nothing from the scope.
 */
object KeyboardAreaViewModelFactory : Lambda<KeyboardAreaViewModel>(2), Function2<Scope, DefinitionParameters, KeyboardAreaViewModel> {
    /**
     * No scope lookups happen here, so resolution cannot fail on a missing dependency.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): KeyboardAreaViewModel {
        // A new view model is built per call unless the registration shares it.
        return KeyboardAreaViewModel()
    }
}
