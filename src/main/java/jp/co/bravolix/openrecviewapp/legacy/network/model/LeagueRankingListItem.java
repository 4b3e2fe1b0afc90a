/*
 * Parses league ranking rows from a JSON array using an explicit Gson TypeToken, and converts them
 * into a YellRankingListItem whose rows are YellRankingItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class LeagueRankingListItem extends ListItem<LeagueRankingItem> {

    @Override
    public void updateItems() {
    }

    @Override
    public void setItems(Gson gson, String result) {
        this.setItems(gson.fromJson(result, new TypeToken<ArrayList<LeagueRankingItem>>() {
        }.getType()));
    }

    /**
     * Iterates this.items directly, so items must be non-null, for example after setItems has run.
     * For each row it copies rank and yell total and passes the same UserV5Item reference to
     * setUser. The order is kept. The result is flagged through setIsLastCount(true), and an empty
     * source gives an empty, flagged list.
     */
    public YellRankingListItem toYellRankingListItem() {
        YellRankingListItem yellRankingList = new YellRankingListItem();
        yellRankingList.items = new ArrayList<>();
        for(LeagueRankingItem item: this.items){
            YellRankingItem rankingItem = new YellRankingItem();
            rankingItem.setRank(item.getRank());
            rankingItem.setTotalYells(item.getTotalYells());
            rankingItem.setUser(item.getLeagueMember());
            yellRankingList.items.add(rankingItem);
        }
        yellRankingList.setIsLastCount(true);
        return yellRankingList;
    }
}
