/*
 * Carries notice counts: a total unread count, a breakdown by type and a last-activity string for
 * news, each with a getter and setter.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class NoticeCountItem extends Item {
    private int unreadCount;
    private UnreadCountByTypeItem unreadCountByTypeItem;
    private String newsLastActivity;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public UnreadCountByTypeItem getUnreadCountByTypeItem() {
        return unreadCountByTypeItem;
    }

    public void setUnreadCountByTypeItem(UnreadCountByTypeItem unreadCountByTypeItem) {
        this.unreadCountByTypeItem = unreadCountByTypeItem;
    }

    public String getNewsLastActivity() {
        return newsLastActivity;
    }

    public void setNewsLastActivity(String newsLastActivity) {
        this.newsLastActivity = newsLastActivity;
    }

    /**
     * The nested breakdown holds important and normal counts but has no getters and only a private
     * constructor, so code outside the class cannot create it or read its counts directly.
     */
    static class UnreadCountByTypeItem extends Item {
        private int important;
        private int normal;

        private UnreadCountByTypeItem() {
        }
    }
}
