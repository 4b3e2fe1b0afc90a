/*
 * Base for the keyboard-area popups of the player. A subclass reports picks and header changes
 * through the one listener its owner sets, and the owner drives it through hooks that do nothing
 * here. Detaching from the window always runs onDetach, and startCharge launches the yell point
 * purchase from the hosting activity.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import app.legacy.navigation.BaseRelativeView;

import jp.co.bravolix.openrecviewapp.legacy.network.model.StampItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.YellChargeActivity;

/**
 * Base of the popups of the player's keyboard area (yells, stamps, league members): the listener
 * told what was picked, and the hooks the owner calls while the popup is shown.
 */
public abstract class PopupView extends BaseRelativeView {

    /** Told what the user picked in a popup. */
    public interface PopupListener {
        /**
         * Default empty bodies let a listener override only the picks it cares about.
         */
        default void onYellSelected(YellItem yellItem) {
        }

        default void onStampSelected(StampItem stamp) {
        }

        /** The popup's header text is to be shown above it, or hidden. */
        default void onHeaderChanged(boolean visible, String text) {
        }
    }

    /** Request code under which the yell point purchase reports back. */
    public static final int REQUEST_CHARGE = 291;

    /**
     * Null until setPopupListener is called; showHeader checks it before use.
     */
    protected PopupListener listener;

    public PopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPopupListener(PopupListener listener) {
        this.listener = listener;
    }

    /** Redraws the popup's content. */
    public void refreshView() {
    }

    /** Redraws the tabs of popups that have them. */
    public void updateTabs() {
    }

    /** The popup left the screen: work it started for the screen is dropped. */
    public void onDetach() {
    }

    /** The owner is done with the popup. */
    public void release() {
    }

    /**
     * Calls onDetach after the view's own detach work, so subclasses drop their work without
     * overriding this.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetach();
    }

    /** Asks the owner to show the popup's header text above it, or to hide it. */
    public void showHeader(boolean visible, String text) {
        if (listener != null) {
            listener.onHeaderChanged(visible, text);
        }
    }

    /** Opens the purchase of yell points; the result comes back under REQUEST_CHARGE. */
    public void startCharge() {
        // With no activity behind the view nothing starts; otherwise the purchase result reaches
        // that activity's onActivityResult with request code REQUEST_CHARGE.
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, YellChargeActivity.class), REQUEST_CHARGE);
        }
    }
}
