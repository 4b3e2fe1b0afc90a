/*
 * Sends an edit of one moderator chat when the edit dialog's OK button is pressed. It reads the
 * time offset and the text from the dialog's two inputs and turns the offset into an absolute ISO
 * time from the fragment's live start. It then queues a request with a JSON body, and the reply
 * goes to EditChatCallback.
 */
package app.norlalia;

import android.content.DialogInterface;
import android.widget.EditText;

import app.legacy.observer.CoroutineUtils;
import app.endpoints.ServiceUrls;
import app.api.controller.MovieChatController;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NorlaLiaSettingActivity;

import org.json.JSONObject;

class EditChatClickListener implements DialogInterface.OnClickListener {

    final NorlaLiaItemMenuListener menuListener;
    private final EditText timeInput;
    private final EditText messageInput;

    EditChatClickListener(NorlaLiaItemMenuListener menuListener,
                          EditText timeInput, EditText messageInput) {
        this.menuListener = menuListener;
        this.timeInput = timeInput;
        this.messageInput = messageInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The parsed offset is multiplied by 1000 before it is added to liveStartMsec, so it is
        // taken as seconds; an offset of 90 adds 90000 ms to the live start.
        long time = CoroutineUtils.parseTimeText(timeInput.getEditableText().toString()) * 1000L;
        String postedAt = CoroutineUtils.formatIsoTime(
                menuListener.fragment.liveStartMsec + time);
        String message = messageInput.getEditableText().toString();

        NorlaLiaSettingActivity.setLoadingVisibility(menuListener.fragment.getActivity(), true);

        NorlaLiaFragment fragment = menuListener.fragment;
        MovieChatController chatApi = fragment.chatApi;
        String movieId = fragment.movieId;
        long id = menuListener.item.chatMessage.getId();
        EditChatCallback callback = new EditChatCallback(this);
        String url = ServiceUrls.apiBaseUrl + "api/v5/movies/" + movieId + "/chat-moderators/" + id;
        // The body carries the new text under message and the absolute time under messaged_at, and
        // it is sent to the same chat-moderators URL that the delete uses.
        JSONObject body = new JSONObject();
        try {
            body.put("message", message);
            body.put("messaged_at", postedAt);
        } catch (Exception e) {
            // the request is sent with whatever could be put
        }
        chatApi.enqueue(chatApi.createBodyRequest(5, url, body.toString(), callback));
    }
}
