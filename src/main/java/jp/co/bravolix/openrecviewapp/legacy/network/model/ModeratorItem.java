/*
 * Adds a moderator user ID to the fields inherited from MovieIdsItem, with a plain getter and
 * setter.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ModeratorItem extends MovieIdsItem {
    private long moderatorUserId;

    public long getModeratorUserId() {
        return moderatorUserId;
    }

    public void setModeratorUserId(long value) {
        this.moderatorUserId = value;
    }
}
