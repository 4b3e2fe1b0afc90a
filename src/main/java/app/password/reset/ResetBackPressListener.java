/*
 * Dialog listener that sends the owning callback's activity back, as if Back were pressed,
 * whichever button was clicked.
 */
package app.password.reset;

import android.content.DialogInterface;

public class ResetBackPressListener implements DialogInterface.OnClickListener {
	public final ResetPasswordCallback owner;

	public ResetBackPressListener(ResetPasswordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.onBackPressed();
	}
}
