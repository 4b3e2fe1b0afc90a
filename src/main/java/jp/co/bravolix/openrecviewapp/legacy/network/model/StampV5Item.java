/*
 * Stamp in the V5 field layout. toStampItem maps id to stampId and copies the other two fields.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * A stamp as the V5 chat response sends it; toStampItem converts it into the StampItem form.
 */
public class StampV5Item extends Item {
    private long id;
    private long groupId;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Builds a new object on every call. Changes to the result do not affect this item.
     */
    public StampItem toStampItem() {
        StampItem item = new StampItem();
        item.setStampId(id);
        item.setGroupId(groupId);
        item.setImageUrl(imageUrl);
        return item;
    }
}
