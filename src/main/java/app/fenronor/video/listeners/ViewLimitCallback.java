/*
 * Receives the result of a view-limit check made for the no-premium dialog, reaching the player
 * view through holder.playerView. Each outcome first hides the presenter's loading state and the
 * dialog's loading view. On success, the first ViewLimitItem is stored on the player's movie, and
 * the code then either reloads the movie or refreshes the open dialog with the new limit. On
 * error, the resolved message is passed to the base activity's onTitleChanged and logged.
 */
package app.fenronor.video.listeners;

import android.app.Activity;

import app.base.BaseActivity;
import app.api.controller.ActivityPresenter;
import app.callback.AsyncCallback;
import app.video.info.ViewLimitDialog;
import app.account.DebugLog;
import app.account.ViewUtil;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ViewLimitItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ViewLimitListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class ViewLimitCallback extends AsyncCallback {
    public final ActivityPresenter callback;
    public final PremiumAppealClickListener holder;

    public ViewLimitCallback(PremiumAppealClickListener holder, ViewLimitListItem[] items, ActivityPresenter callback) {
        super(items);
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // The data is cast to ViewLimitListItem, so a response of any other type throws
        // ClassCastException.
        ListItem response = (ViewLimitListItem) data;
        this.callback.hideLoading();
        // The dialog may already be closed, so its loading view is hidden only when the dialog
        // still exists.
        if(this.holder.playerView.noPremiumDialog != null) {
            ViewUtil.setVisible(this.holder.playerView.noPremiumDialog.loadingView, false);
        }
        // The first list item is cast to ViewLimitItem and becomes the movie's limit, which every
        // later check in this method reads.
        this.holder.playerView.movie.setViewsLimit((ViewLimitItem) response.getFirstItem());
        DebugLog.trace("VideoPlayerView", "checkNoPremiumHasPermissionArchive onResponse [" + this.holder.playerView.movie.getViewsLimit() + "]");
        // Once the archive counts as viewed, the dialog is closed and the player reset and
        // reloaded with its detail asked again, so playback starts under the new permission.
        if(this.holder.playerView.movie.getViewsLimit().isViewed()) {
            androidx.appcompat.app.AppCompatDialog noPremiumDialog = this.holder.playerView.noPremiumDialog;
            if(noPremiumDialog != null) {
                noPremiumDialog.dismiss();
            }
            Activity activity = this.holder.playerView.getActivity();

            // The reload only happens for a VideoPlayerActivity host; otherwise the dialog is
            // still dismissed but nothing reloads.
            if(activity instanceof VideoPlayerActivity) {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
                videoPlayerActivity.shouldResetPlayer = true;
                videoPlayerActivity.movieDetail = null;
                videoPlayerActivity.loadMovie();
            }

        } else if(this.holder.playerView.noPremiumDialog != null) {
            ViewLimitDialog noPremiumDialog2 = this.holder.playerView.noPremiumDialog;
            noPremiumDialog2.viewLimit = this.holder.playerView.movie.getViewsLimit();
            noPremiumDialog2.updateViews();
        }

    }

    @Override
    public void onError(FenronorErrorException e) {
        this.callback.hideLoading();
        if(this.holder.playerView.noPremiumDialog != null) {
            ViewUtil.setVisible(this.holder.playerView.noPremiumDialog.loadingView, false);
        }
        BaseActivity title = this.holder.playerView.getBaseActivity();
        // If there is no base activity, the error is only logged.
        if(title != null) {
            title.onTitleChanged(e.resolveMessage());
        }
        DebugLog.trace("VideoPlayerView", "checkNoPremiumHasPermissionArchive onError:" + e.resolveMessage());
    }
}
