/*
 * An overlay that shows either a progress container or an error container, and starts hidden.
 * showLoading brings it to the front and fades it in. setError swaps to the error container, whose
 * click is handled by LoadingRetryListener. hideLoading hides it at once and animates the parent
 * in using the chosen transition.
 */
package app.ui.widget.states;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.legacy.observer.CoroutineUtils;

import jp.co.bravolix.openrecviewapp.R;

public class LoadingView extends RelativeLayout {

    /**
     * These are the values for transition. Any value other than REVEAL or CLOSE, including FADE,
     * gets the fade.
     */
    public static final int FADE = 0;
    public static final int REVEAL = 1;
    public static final int CLOSE = 2;

    /**
     * This is passed as the duration to every CoroutineUtils animation here.
     */
    public int duration = 500;

    public LoadingListener listener;

    /** ローディング中のViewのコンテナ */
    public View progressView;

    /** エラー時のViewのコンテナ */
    public View errorView;

    /** ローディング表示の遷移アニメーションの変更 */
    public int transition;

    public LoadingView(Context context) {
        super(context, null, 0);
        RelativeLayout.inflate(context, R.layout.view_loading, this);
        progressView = findViewById(R.id.loading_layout_progress);
        errorView = findViewById(R.id.loading_layout_error);
        errorView.setOnClickListener(new LoadingRetryListener(this));
        setVisibility(GONE);
    }

    public void showLoading() {
        // Brings the overlay in front of sibling content so the progress covers it.
        bringToFront();
        setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        CoroutineUtils.fade(this, true, duration, null);
    }

    public void hideLoading() {
        // Hiding happens before the parent check, so even a detached overlay ends up GONE.
        setVisibility(GONE);

        View mainContainer = (View) getParent();
        if (mainContainer == null) {
            return;
        }

        // Stops any fade still running on the overlay from showLoading before the parent is
        // animated.
        clearAnimation();
        if (transition == REVEAL) {
            // The reveal starts from the parent's centre. For example, a 1080 by 1920 parent gives
            // (540, 960). CLOSE starts from the top-left corner instead.
            int centerX = (mainContainer.getRight() - mainContainer.getLeft()) / 2;
            int centerY = (mainContainer.getBottom() - mainContainer.getTop()) / 2;
            CoroutineUtils.circularReveal(mainContainer, centerX, centerY, 1, false, duration, null);
        } else if (transition == CLOSE) {
            CoroutineUtils.circularReveal(mainContainer, 0, 0, 1, false, duration, null);
        } else {
            CoroutineUtils.fade(mainContainer, true, duration, null);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setError(String message) {
        setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public void setLoadingBackgroundResource(int resId) {
        progressView.setBackgroundResource(resId);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setTransition(int transition) {
        this.transition = transition;
    }

    public interface LoadingListener {

    }
}
