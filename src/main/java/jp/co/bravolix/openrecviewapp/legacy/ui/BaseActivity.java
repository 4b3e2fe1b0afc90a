/*
 * Gives the legacy phone screens hooks that do nothing here and that subclasses override: tab
 * reselect, refresh, session check, menu refresh, search dismissal and exit transition. It also
 * adds fragment helpers over the support fragment manager. Lookups go by container id or tag, and
 * a missing fragment or a type mismatch gives null. Add, show and hide each run a single
 * transaction committed with state loss allowed. API errors reach the user through
 * showErrorMessage.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui;

import android.animation.Animator;

import androidx.fragment.app.Fragment;

import app.legacy.navigation.BaseFragment;
import app.legacy.navigation.LegacyBaseActivity;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;

/**
 * Base of the legacy phone screens built from fragments: finding, adding, showing and hiding them
 * by container or tag, reloading them, and showing legacy API errors and messages.
 */
public abstract class BaseActivity extends LegacyBaseActivity {

    /** Whether this is the app's top screen. */
    protected boolean isTopScreen() {
        return false;
    }

    /** The selected tab of the screen was tapped again. */
    public void onTabReselected() {
    }

    /** The user asked the screen to refresh its content. */
    public void onRefresh() {
    }

    /** The session was checked; returns whether the screen handled the result itself. */
    public boolean handleSessionCheck(boolean isAuthed) {
        return false;
    }

    /** Redraws the screen's menu after the account state changed. */
    public void refreshMenu() {
    }

    /** The screen's search was dismissed. */
    public void onSearchDismissed() {
    }

    /** Runs the screen's exit transition; without one of its own the screen just finishes. */
    public void onExitTransition(Animator.AnimatorListener listener) {
        // The listener is never called here, so a caller that waits on it gets no callback unless
        // a subclass overrides this.
        finish();
    }

    /** Reloads every fragment of the screen that is shown. */
    public void completeReload() {
        // Only fragments held directly by this activity's manager are walked; child fragments are
        // not visited here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // isVisible needs the fragment to be added and not hidden, with its view attached and
            // visible, so hidden fragments are not refreshed.
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                ((BaseFragment) fragment).refresh();
            }
        }
    }

    public Fragment findFragment(int containerViewId) {
        return getSupportFragmentManager().findFragmentById(containerViewId);
    }

    /** The fragment in the container when it is of the given type, else null. */
    public <T> T findFragment(int containerViewId, Class<T> type) {
        return findFragmentOfType(containerViewId, type);
    }

    /** The fragment added under the tag when it is of the given type, else null. */
    public <T> T findFragment(String tag, Class<T> type) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // isInstance is false for null, so a missing tag and a fragment of another type both give
        // null rather than a ClassCastException.
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        // The commit is asynchronous, so findFragment on the same container may still miss the new
        // fragment until the transaction runs. Allowing state loss avoids the throw after the
        // state is saved, but the change may then be lost on recreation.
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment)
                .commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        // A fragment that is not yet added is ignored, not added.
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    public void hideFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /** Whether the container holds a fragment that is added and not hidden. */
    public boolean isFragmentShown(int containerViewId) {
        Fragment fragment = findFragment(containerViewId);
        // Null, unadded and hidden fragments all count as not shown; unlike completeReload, the
        // view's visibility is not checked.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /** Shows the message of a failed legacy API call. */
    public void handleApiError(ApiError error) {
        // A null error shows nothing.
        if (error != null) {
            showErrorMessage(error.getDisplayMessage());
        }
    }

    public void showError(ApiError error) {
        handleApiError(error);
    }

    /** Shows a message to the user in a snackbar. */
    public void showMessage(String message) {
        onTitleChanged(message);
    }
}
