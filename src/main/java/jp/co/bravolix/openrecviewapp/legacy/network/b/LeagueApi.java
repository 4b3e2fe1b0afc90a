/*
 * Loads one league by key with a GET and hands the parsed LeagueItem to the caller's callback
 * unchanged.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.b;

import android.content.Context;
import android.net.Uri;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.d.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.LeagueItem;

/**
 * Yell leagues.
 */
public class LeagueApi extends ApiClient {

    public LeagueApi(Context context) {
        super(context);
    }

    /** The league with its member channels. */
    public void getLeague(String leagueKey, ApiCallback<LeagueItem> callback) {
        // Uri.encode keeps the key a single path segment, even with spaces or slashes. The base is
        // ServiceUrls.API_BASE.
        String url = ServiceUrls.API_BASE + "external/api/v5/leagues/" + Uri.encode(leagueKey);
        enqueue(createRequest(GET, url, null, LeagueItem.class, callback));
    }
}
