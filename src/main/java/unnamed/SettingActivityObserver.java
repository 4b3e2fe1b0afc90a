/*
 * Observes androidx lifecycle values for a SettingActivity. Kind 0 receives a navigation
 * destination from a setting item and opens the matching screen. Kind 1 receives
 * TextDialogViewData and builds and shows an AlertDialog from it. In both cases the target is cast
 * to SettingActivity, and null values are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.dialog.text.TextDialogViewData;
import app.nav.InfoRouter;
import app.nav.NavigatorActions;
import app.setting.coroutines.SettingItem;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.dark_mode.DarkModeSettingActivity;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.instream_ad_setting.InstreamAdSettingActivity;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity;

public final class SettingActivityObserver<T> implements androidx.lifecycle.Observer<T> {
    public final Object target;
    public final int kind;
    public SettingActivityObserver(int kind, Object target) {
        this.kind = kind;this.target = target;

    }

    @Override
    public final void onChanged(T t) {

        switch (kind) {
            

          case 0:
            // navigation requested by a setting item
	if (t != null) {
		SettingActivity activity = (SettingActivity) this.target;
		// The navigator is looked up from the Koin container for every non-null value, before the
		// destination is checked. Destinations that never use it still resolve it.
		NavigatorActions navigator = org.koin.java.KoinJavaComponent.get(NavigatorActions.class);
		// Each destination maps to exactly one call, and a destination with no case here does
		// nothing. GAME_ACCOUNT goes through InfoRouter rather than the navigator, and DARK_THEME
		// and VIDEO_AD start their settings activity directly.
		switch ((SettingItem.Navigation.Destination)t) {
                        case GAME_ACCOUNT:
                            org.koin.java.KoinJavaComponent.get(InfoRouter.class).showLicense(activity);
                            break;
                        case PROFILE:
                            navigator.showMenu(activity);
                            break;
                        case RESET_EMAIL:
                            navigator.finishAll(activity);
                            break;
                        case RESET_PASSWORD:
                            navigator.onError(activity);
                            break;
                        case BLACKLIST:
                            navigator.clearBackStack(activity);
                            break;
                        case NOTIFICATION:
                            navigator.resume(activity);
                            break;
                        case MOBILE_TRAFFIC:
                            navigator.hideLoading(activity);
                            break;
                        case POPUP_AUTO_PLAY:
                            navigator.showLoading(activity);
                            break;
                        case BACKGROUND_PLAY:
                            navigator.hideMenu(activity);
                            break;
                        case DARK_THEME:
                            activity.startActivity(new Intent(activity, DarkModeSettingActivity.class));
                            break;
                        case VIDEO_AD:
                            activity.startActivity(new Intent(activity, InstreamAdSettingActivity.class));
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
			// The title is optional and is passed as null when absent. The message is resolved
			// without a null check, so it must be non-null.
			builder.setTitle (viewData.getTitle()  == null ? null : viewData.getTitle().resolveWithContext( activity));
			builder.setMessage (viewData.getMessage().resolveWithContext(activity));
			builder.setCancelable(viewData.getCancelable());
			TextDialogViewData.Button button = viewData.getPositiveButton();
			// The positive button is required and gets listener kind 0 with its button data. The
			// negative button gets kind 1 and is added only when present.
			builder.setPositiveButton(button.getLabel().resolveWithContext(activity), new RetryDialogClickListener(

					0, button));


		 button = viewData.getNegativeButton();
			if (button != null) {
				builder.setNegativeButton(button.getLabel().resolveWithContext(activity), new RetryDialogClickListener(
						1, button));


			}

		 // A new dialog is created and shown for each non-null value. It is not stored or
		 // dismissed here.
		 d = builder.create();
			d.show();

	}
            break;
          default:
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }       
  }
