/*
 * Thin static wrappers that hand message, confirm and single-choice dialogs to CoroutineUtils and
 * adapt the argument shapes on the way.
 */
package jp.co.bravolix.openrecviewapp.legacy.c;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import app.legacy.observer.CoroutineUtils;

/**
 * Dialogs of the yell keyboard and the video filter.
 */
public final class DialogUtils2 {
    private DialogUtils2() {
    }

    public static void showMessage(Context context, String message) {
        CoroutineUtils.showErrorMessage(context, message);
    }

    /**
     * A dialog with up to three buttons; a label of 0 leaves that button (or the title) out.
     */
    public static void showConfirm(Context context, int titleRes, int messageRes,
                                   int positiveRes, DialogInterface.OnClickListener positive,
                                   int negativeRes, DialogInterface.OnClickListener negative,
                                   int neutralRes, DialogInterface.OnClickListener neutral) {
        // The neutral pair is passed ahead of the negative pair; each label stays with its own
        // listener.
        CoroutineUtils.showConfirmDialog(context, titleRes, messageRes, positiveRes, positive, neutralRes, neutral, negativeRes, negative);
    }

    public static void showSingleChoiceDialog(Context context, int titleRes, List<String> items, int checked,
                                              DialogInterface.OnClickListener listener) {
        // The list is copied into a String array, and checked is passed on unchanged as the
        // preselected index; items must not be null.
        CoroutineUtils.showSingleChoiceDialog(context, titleRes, items.toArray(new String[0]), checked, listener);
    }
}
