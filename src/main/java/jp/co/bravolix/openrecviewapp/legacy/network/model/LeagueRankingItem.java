/*
 * Holds one league ranking row: rank, total yell count and the member. getLeagueMember lazily
 * creates and stores an empty UserV5Item when none was set, so callers such as
 * LeagueRankingListItem.toYellRankingListItem always get a non-null user.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class LeagueRankingItem extends Item {
    private int rank;
    private int totalYells;
    private UserV5Item leagueMember;

    public int getRank() {
        return rank;
    }

    public int getTotalYells() {
        return totalYells;
    }

    public UserV5Item getLeagueMember() {
        if(leagueMember == null) leagueMember = new UserV5Item();
        return leagueMember;
    }

    public void setRank(int value) {
        this.rank = value;
    }

    public void setTotalYells(int value) {
        this.totalYells = value;
    }

    public void setLeagueMember(UserV5Item value) {
        this.leagueMember = value;
    }
}
