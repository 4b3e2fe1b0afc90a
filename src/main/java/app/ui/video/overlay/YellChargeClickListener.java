/*
 * Handles a click on a YellChargeView based on its hosting activity. In a YellChargeActivity
 * started with the launch_from_manage extra, it goes back. In any other YellChargeActivity, it
 * calls the view's dependency setFullscreen with true, and in any other activity with false. With
 * no activity, nothing happens.
 */
package app.ui.video.overlay;

import android.app.Activity;
import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.YellChargeActivity;

public final class YellChargeClickListener implements View.OnClickListener {
	public YellChargeClickListener(YellChargeView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		YellChargeView costView = this.view;
		Activity activity = costView.getActivity();
		if (activity != null) {
			if (activity instanceof YellChargeActivity) {
				YellChargeActivity chargeActivity = (YellChargeActivity)activity;
				if (chargeActivity.getIntent().getBooleanExtra("launch_from_manage", false)) {
					chargeActivity.onBackPressed();
				} else {
					costView.dependency.getValue().setFullscreen(chargeActivity, true);
				}
			} else {
				costView.dependency.getValue().setFullscreen(activity, false);
			}
		}
	}

	public final YellChargeView view;
}
