/*
 * Dialog button listener that, whichever button is pressed, sends a back press to the activity of
 * its retry report callback.
 */
package e.a.a.a.c.a.a.report;

import android.content.DialogInterface;

public class ReportFailedDialogListener implements DialogInterface.OnClickListener {
    public final ReportSpamRetryCallback callback;

    public ReportFailedDialogListener(ReportSpamRetryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.onBackPressed();
    }
}
