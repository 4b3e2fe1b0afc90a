/*
 * A single stateless observer that maps each emitted Throwable to an app error through the error
 * mapper. It then posts that error's message as a toast.
 */
package app.video.pin;

import androidx.lifecycle.Observer;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

import app.error.AppError;
import app.support.util.ToastHelper;

public final class ErrorMessageObserver implements Observer<Throwable> {
    public static final ErrorMessageObserver INSTANCE = new ErrorMessageObserver();

    @Override
    public final void onChanged(Throwable th) {
        Throwable th2 = th;
        String str = VideoPinChatInputActivity.TAG;
        ToastHelper.postToast(AppError.AppErrorMapper.fromThrowable(th2).getErrorMessage());
    }
}
