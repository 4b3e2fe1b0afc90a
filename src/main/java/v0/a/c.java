package v0.a;

import androidx.activity.OnBackPressedDispatcher;

import v0.p.w;

/**
 * Holder of an {@link OnBackPressedDispatcher}.
 */
public interface c extends w {
    /**
     * Implementers return the dispatcher that back presses go through.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
