/*
 * Wraps another click listener and replaces the button index it receives with an attach flag, read
 * from the check box at the moment of the click.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * OK button of the defect report dialog: passes 1 to the listener when the log is to be attached
 * (the check box is checked), 0 otherwise.
 */
public class LogAttachClickListener implements DialogInterface.OnClickListener {
    final DialogInterface.OnClickListener listener;
    final CheckBox attachLog;

    public LogAttachClickListener(DialogInterface.OnClickListener listener, CheckBox attachLog) {
        this.listener = listener;
        this.attachLog = attachLog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog's own which is discarded, and a missing check box counts as unchecked, giving
        // 0.
        listener.onClick(dialog, attachLog != null && attachLog.isChecked() ? 1 : 0);
    }
}
