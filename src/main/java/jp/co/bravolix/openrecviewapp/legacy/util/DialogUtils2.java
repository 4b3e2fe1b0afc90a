/*
 * Thin pass-throughs to the CoroutineUtils.showConfirmDialog overloads, differing only in which
 * buttons get listeners and labels.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.content.Context;
import android.content.DialogInterface;

import app.legacy.observer.CoroutineUtils;

/**
 * Confirmation dialogs of the settings screens.
 */
public final class DialogUtils2 {
    private DialogUtils2() {
    }

    public static void showConfirmDialog(Context context, int messageRes, DialogInterface.OnClickListener positive) {
        CoroutineUtils.showConfirmDialog(context, messageRes, positive);
    }

    /**
     * Like showConfirmDialog, but the negative button also gets a listener.
     */
    public static void showConfirm(Context context, int messageRes, DialogInterface.OnClickListener positive,
                                   DialogInterface.OnClickListener negative) {
        CoroutineUtils.showConfirmDialog(context, messageRes, positive, negative);
    }

    /** A confirmation with its own button labels; the negative button only closes. */
    public static void showCustomConfirmDialog(Context context, int messageRes, int positiveRes, int negativeRes,
                                               DialogInterface.OnClickListener positive) {
        // The message, positive label and negative label go in the second, third and eighth places
        // of this overload; every other slot gets 0 or null, including the listener after
        // negativeRes.
        CoroutineUtils.showConfirmDialog(context, 0, messageRes, positiveRes, positive, 0, null, negativeRes, null);
    }
}
