/*
 * Builds chat-related URLs for a movie and sends them through the shared network queue: fetching
 * one chat, paging through chat history, listing chat moderators, posting a fixed phrase and
 * notifying about moderator blocks. All history calls go through loadChatPage, which adds only the
 * filters that are set and installs a transformer that runs updateItems() on the result.
 * notifyModerator sends a parameter map with a NoOpResponseListener instead of a caller callback.
 */
package app.api.controller;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.api.config.ApiRequest;
import app.callback.AsyncCallback;
import app.callback.NoOpResponseListener;
import app.callback.ResultTransformer;
import app.endpoints.ServiceUrls;
import app.legacy.observer.CoroutineUtils;
import app.strings.StringHelper;

import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

import org.json.JSONArray;
import org.json.JSONObject;

public class MovieChatController extends ApiClient {

    public MovieChatController() {
        super();
    }

    public MovieChatController(Activity activity) {
        super(activity);
    }

    public MovieChatController(Fragment fragment) {
        super(fragment);
    }

    /**
     * Requests apiV5Url + api/v5/movies/<movieId>/chats/<chatId>, e.g.
     * .../api/v5/movies/abc/chats/42 for chatId 42.
     */
    public void loadChat(String movieId, long chatId, AsyncCallback<Item> callback) {
        String url = new StringBuilder()
                .append(ServiceUrls.apiV5Url)
                .append("api/v5/movies/")
                .append(movieId)
                .append("/chats/")
                .append(chatId).toString();

        joinNetworkQueue(apiRequest(6, url, callback));
    }

    public void loadChatHistory(String movieId, long chatId, AsyncCallback<ChatMessageV5ListItem> callback) {
        // chatId 0 means there is no anchor chat, so the page is cut at the current time instead;
        // any other value cuts it at that chat id.
        if (chatId == 0) {
            loadChatPage(movieId, null, CoroutineUtils.formatDateTime(System.currentTimeMillis()), 0, callback);
        } else {
            loadChatPage(movieId, null, null, chatId, callback);
        }
    }

    /**
     * Every filter is optional: empty or null timestamps and a non-positive toChatId are left out.
     * Example: to_create "T" and toChatId 0 give
     * .../chats?to_created_at=T&is_including_system_message=true.
     */
    public void loadChatPage(String movieId, String from_create, String to_create, long toChatId, AsyncCallback<ChatMessageV5ListItem> callback) {
        Uri.Builder buffer = Uri.parse(
                ServiceUrls.publicUrl + "external/api/v5/movies/" + movieId + "/chats"
        ).buildUpon();

        if (!TextUtils.isEmpty(from_create)) {
            buffer.appendQueryParameter("from_created_at", from_create);
        }

        if (!TextUtils.isEmpty(to_create)) {
            buffer.appendQueryParameter("to_created_at", to_create);
        }

        if (toChatId > 0) {
            buffer.appendQueryParameter("to_chat_id", String.valueOf(toChatId));
        }

        buffer.appendQueryParameter("is_including_system_message",
                String.valueOf(true));

        String url = buffer.build().toString();

        callback.resultType = ChatMessageV5ListItem.class;
        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object in, Bundle extra) {
                ChatMessageV5ListItem list = (ChatMessageV5ListItem) in;
                if (list != null) {
                    list.updateItems();
                }
                return list;
            }
        };

        joinNetworkQueue(apiRequest(1, url, callback));
    }

    /**
     * Passes toChatId 0, so only the time bounds filter the page.
     */
    public void loadChatSince(String movieId, String from_create, String to_create, AsyncCallback<ChatMessageV5ListItem> callback) {
        loadChatPage(movieId, from_create, to_create, 0, callback);
    }


    /**
     * チャットモデレータを取得する
     */
    public void loadChatModerators(String movieId, Integer limit_num,
                                   Boolean exclude_hidden, Boolean is_latest, boolean isAddTime,
                                   AsyncCallback<ChatMessageV5ListItem> callback) {

        String url = new StringBuilder()
                .append(ServiceUrls.publicUrl)
                .append("external/api/v5/movies/")
                .append(movieId)
                .append("/chat-moderators")
                .toString();

        // The time parameter is written into the string before parsing, so Uri.Builder keeps it
        // and appends the later parameters after it, e.g. .../chat-moderators?time=123&limit=20;
        // the value follows the clock, so each call gets a different URL.
        if (isAddTime) {
            StringBuilder sbUrl = new StringBuilder();
            sbUrl.append(url).append("?time=")
                    .append(System.currentTimeMillis());
            url = sbUrl.toString();
        }

        Uri.Builder buffer = Uri.parse(
                url
        ).buildUpon();

        // limit
        if (limit_num != null) {
            // A null limit_num leaves the parameter out; the same holds for the two Boolean
            // filters below, where false is still sent as "false".
            buffer.appendQueryParameter("limit", String.valueOf(limit_num));
        }

        // exclude_hidden
        if (exclude_hidden != null) {
            buffer.appendQueryParameter("exclude_hidden",
                    String.valueOf(exclude_hidden));
        }

        // is_latest
        if (is_latest != null) {
            buffer.appendQueryParameter("is_latest",
                    String.valueOf(is_latest));
        }

        url = buffer.build().toString();

        joinNetworkQueue(apiRequest(1, url, callback));
    }

    public void postFixedPhrase(Movie movie, String phraseId, AsyncCallback<Item> callback) {

        // A null movie returns without sending anything or invoking the callback.
        if (movie == null) {
            return;
        }

        String url = new StringBuilder()
                .append(ServiceUrls.apiV5Url)
                .append("everyone/api/v5/movies/")
                .append(movie.getIdentifyId())
                .append("/chats")
                .toString();

        JSONObject object = new JSONObject();
        try {
            // A null phraseId is sent as an empty string; quality_type is 2 when
            // movie.isPlayingUll() is true and 0 otherwise.
            object.put("fixed_phrase_id", phraseId == null ? "" : phraseId);
            object.put("quality_type", movie.isPlayingUll() ? 2 : 0);
        } catch (Exception e) {
        }

        // The JSON body, e.g. {"fixed_phrase_id":"p1","quality_type":0}, goes to
        // everyone/api/v5/movies/<identifyId>/chats.
        joinNetworkQueue(jsonRequest(3, url, object.toString(), callback));
    }

    public void notifyModerator(List<Long> movieIds, long blockUserId,
                                long moderatorUserId, boolean block) {

        String url = StringHelper.appendTwo(new StringBuilder(), ServiceUrls.streamUrl, "api/v3/chat/moderator_notify");

        HashMap<String, String> paramapis = new HashMap<String, String>();
        // movie_ids is sent only when the list is non-null, as a JSON array string such as
        // [10,11].
        if (movieIds != null) {
            JSONArray moviesIDArray = new JSONArray(movieIds);
            paramapis.put("movie_ids", moviesIDArray.toString());
        }
        paramapis.put("user_id", Long.toString(blockUserId));
        paramapis.put("moderator_user_id", Long.toString(moderatorUserId));
        // type is 8 for a block and 9 otherwise.
        paramapis.put("type", Long.toString(block ? 8 : 9));

        // The method takes no callback, so the caller hears nothing back.
        joinNetworkQueue(new ApiRequest(2, url, paramapis, new NoOpResponseListener()));
    }

}
