/*
 * Click handler for the upload editor activity. Variant 0 runs back navigation, variant 1 opens
 * the upload detail screen with values from the editor view model, and variant 2 opens settings
 * through the activity's state router.
 */
package unnamed;

import android.view.View;

import app.nav.StateRouter;

import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail.UploadDetailActivity;

public final class UploadEditorClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i == 0) {
            ((UploadEditorActivity) this.owner).onBackPressed();
        } else if (i == 1) {
            // The LiveData values passed to launch can be null if they were never set, and 1 is
            // passed as a fixed argument.
            UploadEditorActivity uploadEditorActivity = (UploadEditorActivity) this.owner;
            int requestNone = UploadEditorActivity.REQUEST_NONE;
            // Category (first tag) and publish date are whatever the editor view model holds at
            // the moment of the click.
            UploadDetailActivity.launch(uploadEditorActivity, 1, uploadEditorActivity.getEditorViewModel().firstTag.getValue(), ((UploadEditorActivity) this.owner).getEditorViewModel().getRecordedDate().getValue());
        } else if (i == 2) {
            ((StateRouter) ((UploadEditorActivity) this.owner).getStateRouterLazy().getValue()).openSettings((UploadEditorActivity) this.owner);
        } else {
            // Any variant other than 0 to 2 throws.
            throw null;
        }
    }

    public UploadEditorClickListener(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
