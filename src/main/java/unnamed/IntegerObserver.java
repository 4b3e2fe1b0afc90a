/*
 * Shows each Integer emitted to this observer as a toast through ToastHelper. All three cases run
 * identical code, so the FIRST, SECOND and THIRD instances behave the same.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.support.util.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class IntegerObserver<T> implements Observer<Integer> {
    public static final IntegerObserver FIRST = new IntegerObserver<>(0);
    public static final IntegerObserver SECOND = new IntegerObserver<>(1);
    public static final IntegerObserver THIRD = new IntegerObserver<>(2);
    // Selects which of the observer variants this instance is
    public final int caseId;

    @Override
    public final void onChanged(Integer num) {
        switch (this.caseId) {
            case 0:
                Integer textId = num;
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                // A null emission throws here, before any toast is shown.
                Intrinsics.checkNotNullExpressionValue(textId, "it");
                // The boxed value is unwrapped and passed to show as a primitive int, so an
                // emitted 42 becomes show(42).
                toastHelper.show(textId.intValue());
                return;
            case 1:
                Integer textId2 = num;
                ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(textId2, "it");
                toastHelper2.show(textId2.intValue());
                return;
            case 2:
                Integer textId3 = num;
                ToastHelper toastHelper3 = ToastHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(textId3, "it");
                toastHelper3.show(textId3.intValue());
                return;
            default:
                // Any caseId outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }

    public IntegerObserver(int i) {
        this.caseId = i;
    }
}
