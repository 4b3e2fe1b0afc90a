/*
 * TV player view that hooks itself into the lifecycle of the activity that shows it. When that
 * activity is a LifecycleOwner, the observer forwards its resume, pause and destroy to overridable
 * methods of the same names. On destroy the view marks itself released and stops observing.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.legacy.navigation.BaseRelativeView;

/**
 * Base of the TV player view: it follows the lifecycle of the screen it is shown in (onResume,
 * onPause, onDestroy are called with the screen's) and reports its playback rate.
 */
public abstract class BaseVideoActivity extends BaseRelativeView {

    /**
     * Built at field initialisation, so it already exists when the constructor registers it.
     */
    public final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            BaseVideoActivity.this.onResume();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            BaseVideoActivity.this.onPause();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // Stops observing so a destroyed lifecycle keeps no reference to this view.
            owner.getLifecycle().removeObserver(this);
            // Set before the subclass's onDestroy runs, so that code already sees released as
            // true.
            released = true;
            BaseVideoActivity.this.onDestroy();
        }
    };

    /** Set when the screen is destroyed; later player callbacks are ignored. */
    public boolean released;

    public BaseVideoActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Activity activity = getActivity();
        // Other activities are not observed, so onResume, onPause and onDestroy are then never
        // called.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** 1.0 unless the player says otherwise. */
    public float getPlaybackRate() {
        return 1.0f;
    }
}
