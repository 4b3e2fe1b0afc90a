/*
 * Both methods do one thing, hiding the soft keyboard through the Navigator class in the legacy c
 * package; open only calls prepare, so the two cannot drift apart.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.app.Activity;

/**
 * Prepares a screen before it saves or hands over to another one: the soft keyboard is closed.
 */
public final class Navigator {
    private Navigator() {
    }

    /** Closes the soft keyboard before the screen saves or leaves. */
    public static void prepare(Activity activity) {
        // The class is fully qualified because the simple name Navigator would refer to this
        // class.
        jp.co.bravolix.openrecviewapp.legacy.c.Navigator.hideKeyboard(activity);
    }

    /** Closes the soft keyboard before another screen opens. */
    public static void open(Activity activity) {
        prepare(activity);
    }
}
