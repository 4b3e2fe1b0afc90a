/*
 * Hides the soft keyboard of an activity's window before another screen opens; a null activity is
 * ignored.
 */
package jp.co.bravolix.openrecviewapp.legacy.c;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen transitions of the keyboards: closes the soft keyboard before something else opens.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // When nothing is focused, the decor view supplies the window token, which is all
        // hideSoftInputFromWindow needs.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
