/*
 * Abstract base fragment that gives screens shared plumbing: typed access to the hosting activity
 * and its current game, movie, play page and user, storage-permission checks and requests, and
 * empty hooks that subclasses override for tab, refresh, scroll and retry events. Lifecycle
 * overrides keep public flags in step: isDestroyed is set after onDestroy and isViewCreated once a
 * view is requested. isInViewPager and viewPagerTag survive recreation through the saved-instance
 * Bundle. Every activity accessor returns null when the fragment is detached or hosted by another
 * activity type, so callers must check for null.
 */
package app.legacy.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.ActionHandler;
import app.ui.alert.AlertCallbacks;

import jp.co.bravolix.openrecviewapp.legacy.network.model.FixedPhrasesItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;

public abstract class BaseFragment extends Fragment implements ActionHandler {

    /**
     * Set only in onDestroy and never cleared; posted work such as ScrollRunnable reads it to
     * avoid acting on a destroyed fragment.
     */
    public boolean isDestroyed;
    /**
     * Changed only by markPaused and markResumed, not by onPause or onResume, so callers must set
     * it themselves.
     */
    public boolean isPaused;
    /**
     * Saved in onSaveInstanceState and restored in onCreate under matching keys, so it survives
     * recreation of the fragment.
     */
    public boolean isInViewPager;
    public String viewPagerTag;
    /**
     * Set true on the first onCreateView and never reset, even after the view is destroyed.
     */
    public boolean isViewCreated;

    public boolean shouldInterceptLoad(ViewGroup content) {
        return false;
    }

    /**
     * Looks up the child fragment in the given container and returns it only if it is an instance
     * of fragmentClass; otherwise it returns null, so a wrong type never throws.
     */
    public <T> T findChildFragment(int containerViewId, Class<T> fragmentClass) {
        Fragment fragment = getChildFragmentManager()
                .findFragmentById(containerViewId);
        return (fragment != null && fragmentClass.isInstance(fragment)) ?
                fragmentClass.cast(fragment) :
                null;
    }

    /**
     * Null when the fragment is detached or its activity does not implement AlertCallbacks.
     */
    public AlertCallbacks getAlertCallbacks() {
        FragmentActivity owner = getActivity();
        return (owner instanceof AlertCallbacks) ?
                (AlertCallbacks) owner :
                null;
    }

    public LegacyBaseActivity getBaseActivity() {
        FragmentActivity owner = getActivity();
        return (owner instanceof LegacyBaseActivity) ?
                (LegacyBaseActivity) owner :
                null;
    }

    /**
     * Delegates to the hosting activity, or returns null when there is none or it is not a
     * LegacyBaseActivity; the movie, play page and user getters below follow the same rule.
     */
    public Game getGame() {
        LegacyBaseActivity owner = getBaseActivity();
        return (owner != null) ?
                owner.getGame() :
                null;
    }

    public Movie getMovie() {
        LegacyBaseActivity owner = getBaseActivity();
        return (owner != null) ?
                owner.getMovie2() :
                null;
    }

    public MoviePlayPage getMoviePlayPage() {
        LegacyBaseActivity owner = getBaseActivity();
        return (owner != null) ?
                owner.getMoviePlayPage2() :
                null;
    }

    public User getUser() {
        LegacyBaseActivity owner = getBaseActivity();
        return (owner != null) ?
                owner.getUser2() :
                null;
    }

    /**
     * Reports granted when there is no host activity or the device is below API 23, where
     * permissions are granted at install; otherwise it checks WRITE_EXTERNAL_STORAGE at runtime.
     */
    public boolean hasStoragePermission() {
        Activity owner = getBaseActivity();
        return (owner == null ||
                Build.VERSION.SDK_INT < 23) ||
                owner.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void markPaused() {
        isPaused = true;
    }

    public void markResumed() {
        isPaused = false;
    }

    /**
     * Does nothing without a host activity or below API 23, and in those cases callback is never
     * invoked.
     */
    public void requestStoragePermission(DialogInterface.OnClickListener callback) {
        LegacyBaseActivity owner = getBaseActivity();
        if (owner == null) return;

        String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (Build.VERSION.SDK_INT >= 23) {
            // The callback is stored on the activity before the request is made with request code
            // 11, so it is already in place when the result comes back to the activity.
            owner.permissionCallback = callback;
            owner.requestPermissions(permissions, 11);
        }
    }

    /**
     * Shows the text through onTitleChanged of the activity's AlertCallbacks; the message is
     * dropped when the activity has none.
     */
    public void showMessage(String message) {
        AlertCallbacks owner = getAlertCallbacks();
        if (owner != null) {
            owner.onTitleChanged(message);
        }
    }

    /**
     * Default readiness and paging flags for subclasses to override; both report true here.
     */
    public boolean isReady() {
        return true;
    }

    public boolean canUsePaging() {
        return true;
    }

    /**
     * Called from onHiddenChanged when the fragment is shown again; empty by default.
     */
    public void onBecameVisible() {
    }

    public void onTabSelected() {
    }

    public void onTabUnselected() {
    }

    public void refresh() {
    }

    /** The current tab was tapped again. */
    public void onTabReselected() {
    }

    public void scrollToTop() {
    }

    /** Hides the pull-to-refresh indicator of screens that have one. */
    public void hideRefresh() {
    }

    /** Hides the loading indicator of screens that show one. */
    public void dismissLoading() {
    }

    public void onFixedPhraseSelected(FixedPhrasesItem phrase) {
    }

    public void onYellSelected(String text, YellItem item, boolean isMine) {
    }

    public void onRetryRequested() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation; the keys read here must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            isInViewPager = savedInstanceState.getBoolean("key_is_in_view_pager");
            viewPagerTag = savedInstanceState.getString("key_viewpager_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.isViewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the hidden-to-shown transition is forwarded; hiding triggers nothing.
        if (!hidden) {
            onBecameVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save a value of members
        outState.putBoolean("key_is_in_view_pager", isInViewPager);
        outState.putString("key_viewpager_tag", viewPagerTag);
    }

    public boolean shouldInterceptTouch(ViewGroup content) {
        return false;
    }
}
