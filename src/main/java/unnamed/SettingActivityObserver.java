package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.dialog.text.TextDialogViewData;
import app.nav.InfoRouter;
import app.setting.coroutines.SettingItem;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.dark_mode.DarkModeSettingActivity;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.instream_ad_setting.InstreamAdSettingActivity;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity;

/**
 * Observer whose behaviour is picked by kind: 0 routes setting destinations, 1 shows a text
 * dialog. Both kinds cast target to SettingActivity.
 */
public final class SettingActivityObserver<T> implements androidx.lifecycle.Observer<T> {
    public final Object target;
    public final int kind;
    public SettingActivityObserver(int kind, Object target) {
        this.kind = kind;this.target = target;

    }

    @Override
    public final void onChanged(T t) {

        // Any kind other than 0 or 1 reaches throw null, which raises a NullPointerException.
        switch (kind) {
            

          case 0:
            // navigation requested by a setting item
	if (t != null) {
		// A destination with no case here is silently ignored.
		switch ((SettingItem.Navigation.Destination)t) {
                        case LICENSE:
                            ((InfoRouter)((SettingActivity)this. target). infoRouter.getValue()).showLicense((SettingActivity)this. target);
                            break;
                        case PROFILE:
                            SettingActivity.getNavigator((SettingActivity)this. target).openProfile((SettingActivity)this. target);
                            break;
                        case ACCOUNT_SCREEN:
                            SettingActivity.getNavigator((SettingActivity)this. target).openAccount((SettingActivity)this. target);
                            break;
                        case BLOCKED_USERS:
                            SettingActivity.getNavigator((SettingActivity)this. target).openBlockedUsers((SettingActivity)this. target);
                            break;
                        case NEWS_SCREEN:
                            SettingActivity.getNavigator((SettingActivity)this. target).openNews((SettingActivity)this. target);
                            break;
                        case RELEASE_NOTE:
                            SettingActivity.getNavigator((SettingActivity)this. target).openReleaseNote((SettingActivity)this. target);
                            break;
                        case TERMS:
                            SettingActivity.getNavigator((SettingActivity)this. target).openTerms((SettingActivity)this. target);
                            break;
                        case NOTIFICATIONS:
                            SettingActivity.getNavigator((SettingActivity)this. target).openNotifications((SettingActivity)this. target);
                            break;
                        case RECORDINGS:
                            SettingActivity.getNavigator((SettingActivity)this. target).openRecordings((SettingActivity)this. target);
                            break;
                        // Dark mode and in-stream ad settings open through an explicit Intent
                        // instead of the navigator.
                        case DARK_MODE_SETTING:
{    Activity activity =(SettingActivity)this. target;
    Intent intent = new Intent(activity, DarkModeSettingActivity.class);
    activity.startActivity(intent);
}
                            break;
                        case INSTREAM_AD_SETTING:
{    Activity activity =(SettingActivity)this. target;
    Intent intent = new Intent(activity, InstreamAdSettingActivity.class);
    activity.startActivity(intent);
}

                            break;
}
	}


            break;
          case 1: 
            // show a text dialog described by the view data
	if (t != null) {
		TextDialogViewData viewData = (TextDialogViewData)t;
			Activity activity = (SettingActivity)this. target;

			Dialog d;

			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
			// The title is optional, and a null title leaves the dialog without one.
			builder.setTitle (viewData.title  == null ? null : viewData.title.resolveWithContext( activity));
			// The message and positive button are dereferenced unconditionally, so both must be
			// non-null.
			builder.setMessage (viewData.message.resolveWithContext(activity));
			builder.setCancelable(viewData.cancelable);
			TextDialogViewData.Button button = viewData.positiveButton;
			// Listener kind 0 is bound to the positive button and kind 1 to the negative one.
			builder.setPositiveButton(button.label.resolveWithContext(activity), new RetryDialogClickListener(

					0, button));


		 button = viewData.negativeButton;
			// The negative button is optional, and without it the dialog has only one button.
			if (button != null) {
				builder.setNegativeButton(button.label.resolveWithContext(activity), new RetryDialogClickListener(
						1, button));


			}

		 // Each non-null emission builds and shows a new dialog. Earlier ones are not dismissed
		 // here.
		 d = builder.create();
			d.show();

	}
            break;
          default:
            throw null;
        }
    }       
  }
