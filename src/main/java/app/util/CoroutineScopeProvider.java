/*
 * Gives Java code the Kotlin viewModelScope extension. The same view model yields the same scope
 * on every call, so work launched through it is tied to that view model.
 */
package app.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scopes for Java callers.
 */
public final class CoroutineScopeProvider {

    private CoroutineScopeProvider() {
    }

    /** The view model's scope, cancelled when the view model is cleared. */
    public static CoroutineScope getCoroutineScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
