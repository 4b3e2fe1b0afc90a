/*
 * Handles a dialog button press by sending a JSON body with is_hidden set to true to the current
 * movie's chat-moderators endpoint through MovieChatController. The which argument is not read, so
 * any button of the dialog triggers the request. On success the controller's chat notice is
 * cleared and comment visibility recomputed. On error the resolved message is passed to the base
 * activity's onTitleChanged.
 */
package app.fenronor.video.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import app.base.BaseActivity;
import app.endpoints.ServiceUrls;
import app.api.controller.ApiClient;
import app.api.controller.MovieChatController;
import app.callback.AsyncCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

import org.json.JSONObject;

public class ChatModeratorDialogListener implements DialogInterface.OnClickListener {
    public final VideoPlayerView playerView;

    public ChatModeratorDialogListener(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = this.playerView.getActivity();

        ApiClient movieChatController = new MovieChatController(activity);
        // The movie is dereferenced directly, so playerView.movie must be set when the dialog is
        // clicked.
        String movieId = this.playerView.movie.getIdentifyId();
        AsyncCallback asyncCallback = new AsyncCallback(new ChatMessageV5ListItem[0]) {
            @Override
            public void onSuccess(Object data) {
                ChatMessageV5ListItem item = (ChatMessageV5ListItem) data;
                VideoControllerView videoControllerView = ChatModeratorDialogListener.this.playerView.controllerView;
                // chatNotice is cleared before updateCommentVisibility so that the recomputation
                // runs with no notice present.
                videoControllerView.chatNotice = null;
                videoControllerView.updateCommentVisibility();
            }

            @Override
            public void onError(FenronorErrorException e) {
                // If getBaseActivity returns null, the error produces no visible message.
                BaseActivity title = ChatModeratorDialogListener.this.playerView.getBaseActivity();
                if (title != null) {
                    title.onTitleChanged(e.resolveMessage());
                }
            }
        };

        // For a movie id of abc the URL becomes apiV5Url followed by
        // api/v5/movies/abc/chat-moderators.
        StringBuilder sb = new StringBuilder();
        sb.append(ServiceUrls.apiV5Url);
        sb.append("api/v5/movies/");
        sb.append(movieId);
        sb.append("/chat-moderators");
        String url = sb.toString();

        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares the checked JSONException, so the call has to sit in a try
        // block.
        try {
            jsonObject.put("is_hidden", true);
        } catch (Exception ex) {}

        // The request is built and queued in one call; the result reaches asyncCallback.
        movieChatController.enqueue(movieChatController.jsonRequest(5, url, jsonObject.toString(), asyncCallback));
    }
}
