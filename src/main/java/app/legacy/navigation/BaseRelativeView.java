/*
 * Finds the activity hosting this view by unwrapping the view's context, and uses it to tell
 * whether that screen is in the foreground. getActivity is the base of isActivityPaused,
 * isAdBlocking and getBaseActivity. Each of them walks the context chain again rather than keeping
 * the activity in a field, so a view moved to another context sees the new one. The ready flag is
 * the only state, and markReady sets it.
 */
package app.legacy.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the legacy overlay and player views: access to the hosting activity and its state, and
 * the markReady hook run when the view's owner is done with it.
 */
public abstract class BaseRelativeView extends RelativeLayout {

    /** Set by the subclasses' markReady, once the owner is done with the view. */
    public boolean ready;

    public BaseRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The activity the view is shown in, or null when its context belongs to none.
     */
    public Activity getActivity() {
        Context context = getContext();
        // A view's context may be a wrapper, such as a themed context, around the activity. Base
        // contexts are peeled off until an Activity turns up. A chain that ends in a plain
        // context, such as the application, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Whether the hosting activity is not in the foreground (paused, stopped or gone).
     */
    public boolean isActivityPaused() {
        Activity activity = getActivity();
        // With no activity, or one that is finishing, the screen counts as paused, so callers hold
        // back work for a screen that is going away.
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // Only a LifecycleOwner can report RESUMED. Any other activity that is not finishing
        // counts as in the foreground.
        if (activity instanceof LifecycleOwner) {
            return !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        return false;
    }

    /**
     * Whether playback must wait, because the screen is not in the foreground.
     */
    public boolean isAdBlocking() {
        return isActivityPaused();
    }

    /**
     * Called when the owner is done with the view, so it can drop listeners and pending work.
     */
    public void markReady() {
        ready = true;
    }

    /**
     * The hosting activity when it is one of the app's activities, else null.
     */
    public app.base.BaseActivity getBaseActivity() {
        Activity activity = getActivity();
        return activity instanceof app.base.BaseActivity ? (app.base.BaseActivity) activity : null;
    }
}
