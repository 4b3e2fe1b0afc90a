/*
 * Base for sheet views over the player. It keeps a destroyed flag, which destroy sets and which
 * release sets by calling destroy, and it passes window detachment on to the onDetach hook.
 * Subclasses override the refresh hooks and check destroyed or isInactive before touching the
 * screen from late callbacks. onApiError already skips its toast once the sheet is destroyed.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import app.legacy.navigation.BaseRelativeView;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;

/**
 * Base of the legacy sheet views shown over the player (stamp tabs, filters, recommendations,
 * thumbnail player): their end-of-life and refresh hooks and the state checks they share.
 */
public abstract class BaseBottomSheetView extends BaseRelativeView {

    public boolean destroyed;

    public BaseBottomSheetView(Context context) {
        // Passes no attributes; inflating from XML goes through the three-argument constructor.
        super(context, null);
    }

    public BaseBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Whether the screen showing the sheet is not in the foreground. */
    public boolean isInactive() {
        return isActivityPaused();
    }

    /** The owner is done with the sheet; no later callback may touch it. */
    public void destroy() {
        destroyed = true;
    }

    /** Drops what the sheet holds on to; the same as destroy for most sheets. */
    public void release() {
        destroy();
    }

    /** Runs when the sheet leaves the window, to cancel its pending work. */
    public void onDetach() {
    }

    public void refresh() {
    }

    public void refreshRows() {
    }

    public void refreshItems() {
    }

    /** A failed request is reported with a short message. */
    public void onApiError(ApiError error) {
        // Null errors, and errors that arrive after destroy, show nothing.
        if (error != null && !destroyed) {
            Toast.makeText(getContext(), error.getDisplayMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onDetach runs after the super call on every detach, including when the view is only
        // removed and later attached again.
        onDetach();
    }
}
