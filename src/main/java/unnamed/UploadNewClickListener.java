/*
 * Handles four clicks on an UploadNewActivity, chosen by kind. Kind 0 opens the upload detail
 * screen with the view model's current detail and option. Kind 1 opens the game setting screen for
 * a result, kind 2 acts as back, and kind 3 opens settings through the activity's StateRouter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.movie.upload.CastGame;
import app.nav.StateRouter;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.UploadNewActivity;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail.UploadDetailActivity;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.UploadGameSettingActivity;

public final class UploadNewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public UploadNewClickListener(int kind, Object target) {
        this.kind = kind;this.target = target;

    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            

          case 0: 
	// activity is declared in this case, but its scope is the whole switch block. Cases 1 and 2
	// therefore assign it instead of declaring it again.
	UploadNewActivity activity = (UploadNewActivity)((UploadNewActivity) target );

	// Uses request code 0x3 and the detail and option values held at the moment of the click.
	UploadDetailActivity.launch(activity, 0x3, activity.getViewModel().uploadDetail.getValue(), ((UploadNewActivity) target).getViewModel().uploadDetailOption.getValue()
			);


            break;
          case 1: 
	activity = (UploadNewActivity)((UploadNewActivity) target);

				CastGame selectedGame = activity.getViewModel().selectedGame.getValue();
				Intent intent = new Intent(activity, UploadGameSettingActivity.class);
				intent.putExtra("extra_selected_game", selectedGame);
				// Request code 4 identifies this result when it returns to the activity. The
				// selected game travels under the extra_selected_game key.
				activity.startActivityForResult(intent, 4);



            break;
          case 2: 
	activity = (UploadNewActivity)((UploadNewActivity) target);

	activity.onBackPressed();


            break;
          case 3: 
	((StateRouter)((UploadNewActivity) target).getRepositoryDelegate().getValue()). openSettings((UploadNewActivity) target);


            break;
          default:
            throw null;
        }
    }       
  }
