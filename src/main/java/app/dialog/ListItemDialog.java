/*
 * Adds nothing to ActionMenu; the only constructor passes the Context up unchanged.
 */
package app.dialog;

import android.content.Context;

import ui.menu.ActionMenu;

/**
 * A titled list of actions shown as a dialog; see {@link ActionMenu}.
 */
public class ListItemDialog extends ActionMenu {

    public ListItemDialog(Context context) {
        super(context);
    }
}
