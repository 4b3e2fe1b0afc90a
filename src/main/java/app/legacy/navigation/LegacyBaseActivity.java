/*
 * Tracks the login state from onCreate and reports a change when the screen comes back, through
 * onLoginChanged and, when a screen opts in, refreshState. Messages and errors are posted to the
 * UI thread so that background callers can use them. Each permission flow stores its callback in a
 * field and takes it out once, when the result arrives. Back runs onBeforeBack, then either the
 * platform's back or, after setupEnterAnimation, the screen's exit animation followed by finish.
 */
package app.legacy.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * Base of the legacy screens. Besides the app's BaseActivity it offers fragment helpers, message
 * display, the storage and overlay permission requests, the shared-element enter transition hooks,
 * a custom enter/exit animation, and the hooks run when the login or membership state changes.
 */
public abstract class LegacyBaseActivity extends BaseActivity {
    /** Request code of the storage permission asked for by BaseFragment. */
    static final int REQUEST_STORAGE_PERMISSION = 11;
    /** Request code of the overlay permission screen. */
    static final int REQUEST_OVERLAY_PERMISSION = 12;

    /** Runs once the storage permission is granted. */
    public DialogInterface.OnClickListener permissionCallback;
    /** Runs once the overlay permission is granted. */
    public DialogInterface.OnClickListener overlayPermissionCallback;

    /**
     * The login state seen last. It is compared on every onResume to notice a login or logout made
     * on another screen.
     */
    private boolean loggedIn;
    /**
     * Set only by setupEnterAnimation. While it is false, back keeps the platform's behaviour.
     */
    private boolean exitAnimationEnabled;
    /**
     * Set when the exit animation starts and never cleared, so further back presses during the
     * animation do nothing.
     */
    private boolean exiting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loggedIn = AccountStore.isLoggedIn();
        // A screen recreated from saved state registers no transition listener, so the
        // enter-transition hooks come only on a first creation.
        if (savedInstanceState == null) {
            watchEnterTransition();
        }
    }

    /**
     * A change of login while the screen was away is reported once it returns: onLoginChanged,
     * and refreshState for screens that can refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean nowLoggedIn = AccountStore.isLoggedIn();
        // Example: a screen created while logged out sees true against false after a login on
        // another screen. It stores the new value first, then calls onLoginChanged once. A second
        // resume then sees no change and calls nothing.
        if (nowLoggedIn != loggedIn) {
            loggedIn = nowLoggedIn;
            onLoginChanged();
            if (canRefresh()) {
                refreshState();
            }
        }
    }

    /** The membership changed; screens redraw what depends on it. */
    @Override
    public void onLoadingChanged() {
        onMemberStateChanged();
    }

    /** Shows a message to the user in a snackbar. */
    @Override
    public void onTitleChanged(@NonNull String message) {
        if (!TextUtils.isEmpty(message) && !isFinishing()) {
            // Posting through runOnUiThread lets any thread show a message. Empty text, or a
            // screen that is finishing, shows nothing.
            runOnUiThread(new ShowMessageRunnable(this, message));
        }
    }

    // region hooks

    /** Redraws what depends on the user's membership; nothing by default. */
    public void onMemberStateChanged() {
    }

    /** Called when the user logged in or out while the screen was away. */
    public void onLoginChanged() {
    }

    /** Whether refreshState runs after a change of login. */
    public boolean canRefresh() {
        // Off by default, so a change of login only calls onLoginChanged unless a screen opts in.
        return false;
    }

    /** Reloads the visible fragments. */
    public void refreshState() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only visible BaseFragments are refreshed. Hidden fragments and fragments of other
            // types are left as they are.
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                ((BaseFragment) fragment).refresh();
            }
        }
    }

    /** Runs before the screen is left with back, e.g. to stop running animations. */
    public void onBeforeBack() {
    }

    /** The shared-element enter transition starts; the screen is not set up for display yet. */
    public void onTransitionStartEnter(Transition transition, boolean inited) {
    }

    /** The shared-element enter transition ended; the screen can be shown in full. */
    public void onTransitionEndEnter(Transition transition, boolean inited) {
    }

    /** The screen's own enter animation, run once the root view is laid out. */
    public void startEnterAnimation() {
    }

    /** The screen's own exit animation; listener must be told when it ends. */
    public void startExitAnimation(Animator.AnimatorListener listener) {
        // The default ends at once. So with the exit animation enabled but no override, the
        // listener from onBackPressed finishes the screen right away.
        listener.onAnimationEnd(null);
    }

    /**
     * The data the screen shows, read by its fragments; none by default. (Not getUser: that name is
     * ContextWrapper's hidden getUser(), which returns a UserHandle.)
     */
    public User getUser2() {
        return null;
    }

    public Game getGame() {
        return null;
    }

    public Movie getMovie2() {
        return null;
    }

    public MoviePlayPage getMoviePlayPage2() {
        return null;
    }

    // endregion

    // region fragments

    public void replaceFragment(int containerViewId, Fragment fragment) {
        // commitAllowingStateLoss lets the swap happen even after the state was saved. In that
        // case the swap is lost if the activity is later restored from that state.
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss();
    }

    /** The fragment in the container when it is of the given type, else null. */
    public <T> T findFragmentOfType(int containerViewId, Class<T> type) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerViewId);
        // isInstance is false for null, so an empty container also yields null instead of
        // throwing.
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }

    /** Tells every visible fragment that it is shown, so it loads with the screen's current data. */
    public void resumeVisibleFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                // Each visible BaseFragment gets both calls, in this order. Hidden fragments and
                // fragments of other types get neither.
                baseFragment.markResumed();
                baseFragment.onBecameVisible();
            }
        }
    }

    // endregion

    // region messages

    public void showError(FenronorErrorException error) {
        if (error != null) {
            // A null error shows nothing. Otherwise resolveMessage supplies the text, and
            // showErrorMessage still drops it when it is empty.
            showErrorMessage(error.resolveMessage());
        }
    }

    public void showError(String message) {
        showErrorMessage(message);
    }

    /** Shows an error in a snackbar. */
    public void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message) && !isFinishing()) {
            // As with messages, posting to the UI thread lets background callbacks report errors.
            // Empty text, or a finishing screen, shows nothing.
            runOnUiThread(new ShowErrorRunnable(this, message));
        }
    }

    public void showMessageKey(int messageRes) {
        // The resource is turned into text here and shown as an ordinary message through
        // onTitleChanged.
        onTitleChanged(getString(messageRes));
    }

    public void showMessageRes(int messageRes) {
        showMessageKey(messageRes);
    }

    // endregion

    // region permissions

    /**
     * Runs onGranted when the app may draw over other apps; otherwise opens the system screen to
     * allow it and runs onGranted once it was allowed.
     */
    public void requestOverlayPermission(DialogInterface.OnClickListener onGranted) {
        // Before API 23 no runtime grant exists for drawing over other apps, so onGranted runs at
        // once, with a null dialog and the positive button as arguments.
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this)) {
            onGranted.onClick(null, DialogInterface.BUTTON_POSITIVE);
            return;
        }
        // Kept for onActivityResult. A new request replaces any callback still waiting.
        overlayPermissionCallback = onGranted;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            // The callback is taken and cleared before the check, so it runs at most once. A
            // denial drops it. The result code is not read; canDrawOverlays is asked again
            // instead.
            DialogInterface.OnClickListener callback = overlayPermissionCallback;
            overlayPermissionCallback = null;
            if (callback != null && Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
                callback.onClick(null, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            DialogInterface.OnClickListener callback = permissionCallback;
            permissionCallback = null;
            // An empty result array counts as denied. Otherwise every permission asked for must be
            // granted. Example: results GRANTED then DENIED give true, then false, so the callback
            // is dropped.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted && callback != null) {
                callback.onClick(null, DialogInterface.BUTTON_POSITIVE);
            }
            // Storage results end here. Every other request code goes on to the superclass.
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // endregion

    // region animations

    /**
     * Turns on the screen's own animations: on a first creation startEnterAnimation runs once
     * root is laid out, and back plays startExitAnimation before the screen closes.
     */
    public void setupEnterAnimation(Bundle savedInstanceState, final View root) {
        exitAnimationEnabled = true;
        // exitAnimationEnabled is set even on this early return, so a recreated screen still plays
        // its exit animation on back, though its enter animation is skipped.
        if (savedInstanceState != null || root == null) {
            return;
        }
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the enter animation starts only once, on the
                // first draw after layout, when the root's size is known. Returning true lets that
                // frame draw.
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                startEnterAnimation();
                return true;
            }
        });
    }

    public void onViewReady(Bundle savedInstanceState, View root) {
        setupEnterAnimation(savedInstanceState, root);
    }

    /** The toolbar's up arrow goes back, as Back does. */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // onBeforeBack runs on every press, including the ones ignored while the exit animation
        // plays.
        onBeforeBack();
        if (!exitAnimationEnabled) {
            super.onBackPressed();
            return;
        }
        if (exiting) {
            return;
        }
        exiting = true;
        startExitAnimation(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // Zero for both resources turns off the window animation, so only the screen's own
                // exit animation is seen.
                overridePendingTransition(0, 0);
            }
        });
    }

    private void watchEnterTransition() {
        Transition transition = getWindow().getSharedElementEnterTransition();
        // A screen without a shared-element enter transition gets neither hook.
        if (transition == null) {
            return;
        }
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition t) {
                onTransitionStartEnter(t, false);
            }

            @Override
            public void onTransitionEnd(Transition t) {
                // The listener removes itself, so the hooks follow only the first run of this
                // transition. A cancel is reported as an end so that the screen is still set up in
                // full.
                t.removeListener(this);
                onTransitionEndEnter(t, true);
            }

            @Override
            public void onTransitionCancel(Transition t) {
                t.removeListener(this);
                onTransitionEndEnter(t, true);
            }

            @Override
            public void onTransitionPause(Transition t) {
            }

            @Override
            public void onTransitionResume(Transition t) {
            }
        });
    }

    // endregion
}
