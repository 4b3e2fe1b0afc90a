/*
 * Lists the creators of the current game by paging through a creators API endpoint, reusing the
 * shared user list rows and sort row. onCreate makes the ApiService that loadNextPage needs. Each
 * request carries the game id and the current page number, and its response goes through the
 * inherited loadCallback, which appends users and rebuilds the rows.
 */
package app.game;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.api.controller.ApiService;
import app.api.controller.UserListRefresher;
import app.chat.viewholder.EmptyHolder;
import app.endpoints.ServiceUrls;
import app.legacy.observer.AppContext;
import app.listing.UserListFragment;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class CreatorsFragment extends UserListFragment implements View.OnClickListener {

    public ApiService loader;
    public static final String creatorLabel = AppContext.getString(R.string.creator);


    @Override public EmptyHolder.EmptyItem createEmptyItem() {
        return new EmptyHolder.EmptyItem(ItemType.USER_EMPTY.ordinal(), R.drawable.img_empty_detail_game_creator_01, R.string.message_empty_creator);
    }

    @Override public void loadNextPage() {
        // No request is sent before onCreate has made the loader, or when there is no game or its
        // id is zero or negative, so the list stays as it is.
        if (loader == null || getGame() == null || getGame().getGameId() <= 0) {
            return;
        }

        long gameId = getGame().getGameId();
        long pageNumber = page;
        Uri.Builder builder = StringHelper.buildUpon(new StringBuilder(), ServiceUrls.baseUrl, "api/v3/user/creators");
        builder.appendQueryParameter("game_id", Long.toString(gameId));
        builder.appendQueryParameter("page_number", Long.toString(pageNumber));
        String url = builder.build().toString();
        // The transformer is reset on every call so each response is read through a refresher tied
        // to this loader.
        loadCallback.transformer = new UserListRefresher(loader);
        loader.enqueue(loader.createRequest(1, url, loadCallback));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new ApiService(this);
    }

    /**
     * Returning true makes bindUserItem set favoriteEnabled on every user row.
     */
    @Override public boolean isSortSelected() {
        return true;
    }
}
