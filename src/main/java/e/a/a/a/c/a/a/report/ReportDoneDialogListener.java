/*
 * Dialog button listener that, whichever button is pressed, sends a back press to the activity
 * held by its report callback.
 */
package e.a.a.a.c.a.a.report;

import android.content.DialogInterface;

public class ReportDoneDialogListener implements DialogInterface.OnClickListener {
    public final ReportSpamCallback callback;

    public ReportDoneDialogListener(ReportSpamCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.onBackPressed();
    }
}
