/*
 * Base activity of the TV screens that keeps a snapshot of the login state and turns lifecycle
 * events into the hooks subclasses override. The first onResume calls onInitialized, and each
 * later one calls resumeRows. Each onResume and each login result compares the live login state
 * with the snapshot and calls refreshAll when they differ. handleApiError and showError route
 * failed API calls: a 401 opens the login screen, a non-positive or 5xx status opens the error
 * screen, and anything else is shown as a toast.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.koin.java.KoinJavaComponent;

import app.analytics.AnalyticsTracker;
import kotlin.Lazy;

import jp.co.bravolix.openrecviewapp.legacy.data.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.error.TVErrorActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVLoginActivity;

/**
 * Base of the TV screens: screen tracking, fragment helpers, and the handling of API errors
 * (a connection or server failure opens the error screen, whose retry comes back as onRetry; a
 * missing login opens the TV login, after which refreshAll reloads what depends on the account).
 */
public abstract class BaseTvActivity extends FragmentActivity {

    /** Request code of TVErrorActivity. */
    public static final int REQUEST_ERROR = 191;
    /** Request code of TVLoginActivity. */
    public static final int REQUEST_LOGIN = 221;

    /**
     * Koin resolves the tracker lazily, on the first getValue in onResume, not when the activity
     * is built.
     */
    public final Lazy<AnalyticsTracker> analytics = KoinJavaComponent.inject(AnalyticsTracker.class);
    /**
     * Snapshot taken in onCreate; onResume and onActivityResult compare the live state against it
     * so refreshAll runs only on a real change.
     */
    public boolean loggedIn;
    /**
     * Lets the first onResume run onInitialized and every later one run resumeRows instead.
     */
    public boolean initialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loggedIn = UserSession.isLoggedIn();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Subclasses get onContentReady right after setContentView has installed the view.
        onContentReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            initialized = true;
            onInitialized();
        } else {
            resumeRows();
        }
        // A login or logout made elsewhere is picked up when the screen comes back.
        boolean nowLoggedIn = UserSession.isLoggedIn();
        if (nowLoggedIn != loggedIn) {
            loggedIn = nowLoggedIn;
            refreshAll();
        }
        String screenName = getScreenName();
        // A null name skips tracking, so screens that don't override getPageName or getScreenName
        // are never tracked.
        if (screenName != null) {
            analytics.getValue().trackScreen(screenName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ERROR && resultCode == RESULT_OK) {
            onRetry();
        } else if (requestCode == REQUEST_LOGIN && UserSession.isLoggedIn() != loggedIn) {
            loggedIn = UserSession.isLoggedIn();
            refreshAll();
        }
    }

    /** The name the screen is tracked under; by default its page name. */
    public String getScreenName() {
        return getPageName();
    }

    protected String getPageName() {
        return null;
    }

    /** Runs once, when the screen is first shown. */
    public void onInitialized() {
    }

    /** Runs when the content view has been set. */
    public void onContentReady() {
    }

    /** Reloads everything that depends on the account. */
    public void refreshAll() {
        reloadRows();
    }

    /** Loads again what failed; called when the error screen's retry was chosen. */
    public void onRetry() {
    }

    protected void reloadRows() {
    }

    protected void resumeRows() {
    }

    /**
     * Sends the error to the screen that can deal with it. Returns false when it is left to the
     * caller.
     */
    public boolean handleApiError(ApiError error) {
        if (error == null) {
            return false;
        }
        if (error.statusCode == 401) {
            TVLoginActivity.start(this);
            return true;
        }
        // For example, 503 or 0 opens the error screen, while 404 falls through to false so
        // showError toasts it.
        if (error.statusCode <= 0 || error.statusCode >= 500) {
            TVErrorActivity.start(this);
            return true;
        }
        return false;
    }

    public void showError(ApiError error) {
        // The toast appears only for errors no other screen took, and never for a null error.
        if (!handleApiError(error) && error != null) {
            Toast.makeText(this, error.getDisplayMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public <T> T findFragment(int containerViewId, Class<T> type) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerViewId);
        // Returns null both when the container is empty and when its fragment is of another type.
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        // Allowing state loss lets the add run even after the state has been saved, at the price
        // that the add may not survive a restore.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commitAllowingStateLoss();
    }
}
