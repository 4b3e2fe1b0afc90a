/*
 * Stamp model used by chat and the group lists. Its setters let StampV5Item build one from the V5
 * shape.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * One stamp of a stamp group, as sent with a chat message or listed in its group.
 */
public class StampItem extends Item {
    private long stampId;
    /**
     * Links the stamp back to its StampGroupItem's id.
     */
    private long groupId;
    private String imageUrl;

    public long getStampId() {
        return stampId;
    }

    public void setStampId(long stampId) {
        this.stampId = stampId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
