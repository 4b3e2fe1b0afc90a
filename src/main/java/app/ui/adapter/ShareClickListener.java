/*
 * On click, opens a playlist dialog for the capture shown in the play fragment. If
 * isAutoPlayEnabled returns false, it starts the login screen instead. If the fragment has no
 * capture yet, the click does nothing.
 */
package app.ui.adapter;

import android.view.View;

import app.endpoints.VideoPrefs;
import app.feature.playlist.manage.PlaylistDialog;
import app.playlist2.ItemType;

import kotlin.Pair;

import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final CapturePlayContentFragment fragment;

    public ShareClickListener(CapturePlayContentFragment capturePlayContentFragment) {
        this.fragment = capturePlayContentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CapturePlayContentFragment capturePlayContentFragment = this.fragment;
        if (!VideoPrefs.isAutoPlayEnabled()) {
            LoginActivity.start(capturePlayContentFragment.getActivity());
            return;
        }
        CaptureItem captureItem = capturePlayContentFragment.captureItem;
        if (captureItem != null) {
            String id = captureItem.getCapture().getId();
            PlaylistDialog dialog = new PlaylistDialog();
            // The dialog gets its item type and the capture id through an arguments bundle built
            // from these two pairs.
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("playlist_type", ItemType.Capture);
            pairs[1] = new Pair<>("content_id", id);
            dialog.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
            // Showing it through the child fragment manager ties the dialog to this fragment
            // rather than to the activity.
            dialog.show(capturePlayContentFragment.getChildFragmentManager(), "TAG");
        }
    }
}
