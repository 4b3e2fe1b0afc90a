/*
 * Carries one channel ranking entry: the rank, the total view count, the game being played and the
 * channel's user data, each with a getter and setter.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ChannelRankingItem extends Item {
    private long rank;
    private long totalViews;
    private Game playingGame;
    private UserV5Item channel;

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(long totalViews) {
        this.totalViews = totalViews;
    }

    public Game getPlayingGame() {
        return playingGame;
    }

    public void setPlayingGame(Game playingGame) {
        this.playingGame = playingGame;
    }

    public UserV5Item getChannel() {
        // Creates an empty UserV5Item when none is set and stores it, so callers never get null
        // and later calls return the same object.
        if (channel == null) {
            channel = new UserV5Item();
        }
        return channel;
    }

    public void setChannel(UserV5Item channel) {
        this.channel = channel;
    }
}
