/*
 * Fetches the league ranking list from the public v5 league-ranks endpoint through
 * ApiClient.execute.
 */
package app.api.controller;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.callback.AsyncCallback;
import app.endpoints.ServiceUrls;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.legacy.network.model.LeagueRankingListItem;

public class LeagueRankingRequest extends ApiClient {
    public LeagueRankingRequest(Activity activity) {
        super(activity);
    }

    public void loadLeagueRanking(String leagueId, AsyncCallback<LeagueRankingListItem> callback) {
        Uri.Builder uri = StringHelper.appendToUriBuilder(new StringBuilder(), ServiceUrls.publicUrl, "external/api/v5/league-ranks");
        // The league_id filter is appended only when given: id "7" gives
        // ".../external/api/v5/league-ranks?league_id=7", while a null or empty id requests the
        // bare endpoint.
        if (!TextUtils.isEmpty(leagueId)) {
            uri.appendQueryParameter("league_id", leagueId);
        }

        execute(createRequest(1, uri.build().toString(), callback));
    }
}
