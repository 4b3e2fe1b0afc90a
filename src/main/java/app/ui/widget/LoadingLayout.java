/*
 * Error-state taps go to one of two mutually exclusive retry paths: each setLoadingListener
 * overload clears the other's field. The click handler prefers the Runnable and otherwise
 * delegates to a LoadingRetryListener made for this view.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;

import app.ui.widget.states.LoadingRetryListener;
import app.ui.widget.states.LoadingView;

/**
 * Loading overlay of the option panels: a progress state, and an error state whose tap retries.
 * The retry is either a Runnable, run after the overlay returns to progress, or a listener that
 * LoadingView's own retry handles.
 */
public class LoadingLayout extends LoadingView {

    /**
     * Public and settable directly. When non-null, it takes precedence over any listener in the
     * click handler.
     */
    public Runnable retry;

    public LoadingLayout(Context context) {
        super(context);
        // Built once per view and bound to this instance; it is used only when retry is null.
        final View.OnClickListener listenerRetry = new LoadingRetryListener(this);
        errorView.setOnClickListener(v -> {
            if (retry != null) {
                // Switches to the progress state before the retry starts, so the error view does
                // not stay up while it runs.
                showLoading();
                retry.run();
            } else {
                listenerRetry.onClick(v);
            }
        });
    }

    public void startLoading() {
        showLoading();
    }

    public void stopLoading() {
        hideLoading();
    }

    public void setLoadingListener(Runnable retry) {
        // Clears the base listener so that only the Runnable path remains active.
        this.listener = null;
        this.retry = retry;
    }

    @Override
    public void setLoadingListener(LoadingListener listener) {
        this.retry = null;
        super.setLoadingListener(listener);
    }
}
