/*
 * Holds just the id of the blocked user.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * One blacklist entry: the user who is blocked.
 */
public class BlacklistItem extends Item {
    /**
     * Defaults to 0 when absent from the response.
     */
    private long bannedUserId;

    public long getBannedUserId() {
        return bannedUserId;
    }

    public void setBannedUserId(long bannedUserId) {
        this.bannedUserId = bannedUserId;
    }
}
