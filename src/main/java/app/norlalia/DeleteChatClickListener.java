/*
 * Runs when the user confirms deleting a moderator chat. It shows the loading indicator, builds
 * the chat-moderators URL from the fragment's movie id and the chosen message's id, and queues a
 * request whose reply goes to DeleteChatCallback.
 */
package app.norlalia;

import android.content.DialogInterface;

import app.endpoints.ServiceUrls;
import app.api.controller.MovieChatController;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NorlaLiaSettingActivity;

class DeleteChatClickListener implements DialogInterface.OnClickListener {

    final NorlaLiaItemMenuListener menuListener;

    DeleteChatClickListener(NorlaLiaItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NorlaLiaSettingActivity.setLoadingVisibility(menuListener.fragment.getActivity(), true);

        NorlaLiaFragment fragment = menuListener.fragment;
        MovieChatController chatApi = fragment.chatApi;
        String movieId = fragment.movieId;
        long id = menuListener.item.chatMessage.getId();
        DeleteChatCallback callback = new DeleteChatCallback(this);
        // For movie m1 and message 42 the path ends in api/v5/movies/m1/chat-moderators/42,
        // appended to ServiceUrls.apiBaseUrl.
        String url = ServiceUrls.apiBaseUrl + "api/v5/movies/" + movieId + "/chat-moderators/" + id;
        chatApi.enqueue(chatApi.buildRequest(6, url, callback));
    }
}
