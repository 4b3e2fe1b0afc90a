package app.game;

import jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity;

import androidx.lifecycle.Observer;

import app.error.AppError;

public final class GameDetailObserver implements Observer {
    public final GameDetailActivity activity;
    public GameDetailObserver(final GameDetailActivity a) {
        activity = a;
    }
    /**
     * Only a non-null error is shown, as a snackbar, and then cleared; null values are ignored.
     */
    @Override public final void onChanged(final Object t) {
        GameDetailActivity a = activity;
        AppError error = (AppError) t;
        if (error != null) {
            a.onTitleChanged(error.getErrorMessage());
            a.viewModel.getValue().clearMessage();
        }
    }
}
