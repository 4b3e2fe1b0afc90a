/*
 * Shows a premium appeal panel inflated from a layout, with a title, a close button and a join
 * button, and handles both button clicks itself. Join opens the premium appeal through ImageUtil.
 * Close hides the overlay when the view is hosted in VideoPlayerActivity, or dismisses and clears
 * the appeal dialog of an NgWordSettingActivity. After markReady, both buttons have no listener,
 * so clicks no longer reach onClick.
 */
package app.ui.video.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.ImageUtil;
import app.account.ViewUtil;
import app.legacy.navigation.BaseRelativeView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NgWordSettingActivity;

public class PremiumAppealView extends BaseRelativeView implements View.OnClickListener {
	public TextView titleView;

	public PremiumAppealView(Context context) {
		super(context, null, 0);
		RelativeLayout.inflate(getContext(), R.layout.view_video_appeal_premium, this);

		titleView = (TextView)findViewById(R.id.video_appeal_premium_title);
		findViewById(R.id.video_appeal_premium_close).setOnClickListener(this);
		findViewById(R.id.video_appeal_premium_join).setOnClickListener(this);
	}

	@Override
	public void markReady() {
		ready = true;
		findViewById(R.id.video_appeal_premium_close).setOnClickListener(null);
		findViewById(R.id.video_appeal_premium_join).setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		// Taps that come in rapid succession are dropped before any action.
		if (ViewUtil.isRapidClick(v)) {
			return;
		}
		int id = v.getId();
		if (id == R.id.video_appeal_premium_join) {
			ImageUtil.openPremiumAppeal(getActivity());
		} else if (id == R.id.video_appeal_premium_close && getActivity() != null) {
			if (getActivity() instanceof VideoPlayerActivity) {
				VideoPlayerActivity.hideOverlay(getActivity());
			} else if (getActivity() instanceof NgWordSettingActivity) {
				Activity activity = getActivity();
				int defaultValue = NgWordSettingActivity.DEFAULT_VALUE;
				if (activity != null && activity instanceof NgWordSettingActivity) {
					NgWordSettingActivity settingActivity = (NgWordSettingActivity)activity;

					if (settingActivity.premiumAppealDialog != null) {
						settingActivity.premiumAppealDialog.dismiss();
						// Clearing the field after dismissing means a second close click skips the
						// dismiss.
						settingActivity.premiumAppealDialog = null;
					}
				}
			}
		}
	}

	/**
	 * Takes a string resource id, which is passed to TextView.setText(int).
	 */
	public void setTitle(int id) {
		titleView.setText(id);
	}
}
