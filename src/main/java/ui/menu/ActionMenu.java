/*
 * Builds an AlertDialog item list from labels and ids collected beforehand, then maps each tapped
 * row back to its own id. Items must be added and title and listener set before show, because show
 * reads them only once.
 */
package ui.menu;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of actions shown as a dialog. Each item carries its own id; the listener receives
 * that id (not the row position) as {@code which}.
 */
public class ActionMenu {
    private final Context context;
    /**
     * The ids and labels lists stay in step: addItem appends to both, so index i of labels is the
     * row whose id is at index i of ids.
     */
    private final List<Integer> ids = new ArrayList<>();
    private final List<CharSequence> labels = new ArrayList<>();

    public CharSequence title;
    public DialogInterface.OnClickListener listener;

    public ActionMenu(Context context) {
        this.context = context;
    }

    /** Adds a row labelled with {@code labelRes} that reports {@code id}. */
    public void addItem(int id, int labelRes) {
        ids.add(id);
        // The label is resolved here through the context, so the context must be able to read
        // resources by the time items are added.
        labels.add(context.getString(labelRes));
    }

    /** Shows the menu; a row tap closes it and calls the listener with the row's id. */
    public void show() {
        // The labels are copied into an array at this point, so items added after show do not
        // appear in the dialog that is already open.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Here which is the row position, and it is translated through ids;
                            // for example, after addItem(7, a) and addItem(3, b), tapping the
                            // second row reports 3.
                            listener.onClick(dialog, ids.get(which));
                        }
                    }
                })
                .show();
    }
}
