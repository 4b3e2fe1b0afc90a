/*
 * Has the Function2 shape of a suspend (CoroutineScope) -> Unit block, so Java code can hand it to
 * a launch call; invoke calls refresh() directly and returns at once.
 */
package e.a.a.a.a.d.settings.instreamad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body started by the ad setting screen's binding: reloads the ad settings.
 */
public final class RefreshAdSettingCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final InstreamAdSettingViewModel viewModel;

    /** {@code completion} is unused; the body does not suspend. */
    public RefreshAdSettingCoroutine(InstreamAdSettingViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.refresh();
        // Returning Unit rather than the suspension marker reports the block as finished.
        return Unit.INSTANCE;
    }
}
