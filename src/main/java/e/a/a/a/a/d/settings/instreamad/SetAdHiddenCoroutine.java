/*
 * Carries one boolean, fixed at construction, in the shape of a suspend (CoroutineScope) -> Unit
 * block; each change of the setting needs a new instance holding the new value.
 */
package e.a.a.a.a.d.settings.instreamad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body started by the ad setting screen's binding: saves whether in-stream ads are hidden.
 */
public final class SetAdHiddenCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final InstreamAdSettingViewModel viewModel;
    private final boolean hidden;

    /** {@code completion} is unused; the body does not suspend. */
    public SetAdHiddenCoroutine(InstreamAdSettingViewModel viewModel, boolean hidden, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.hidden = hidden;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Runs on the thread of whatever coroutine launched it; the scope argument is not read.
        viewModel.setAdHidden(hidden);
        return Unit.INSTANCE;
    }
}
