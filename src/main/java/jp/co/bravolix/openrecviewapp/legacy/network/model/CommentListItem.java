/*
 * Keeps an ordered list of comments and a timestamp string; updateItems walks the list and
 * resolves each non-null comment's User through CommentItem.setUser.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

public class CommentListItem extends BaseListItem {
    private List<CommentItem> comments;
    private String            lastTimeStamp;

    public CommentListItem() {
        this.comments = new ArrayList<CommentItem>();
    }

    /**
     * Inserts at index 0 and shifts the rest back; after setComments(null) this and addLastItem
     * throw a NullPointerException.
     */
    public void addFirstItem(CommentItem v) {
        this.comments.add(0, v);
    }

    public void addLastItem(CommentItem v) {
        this.comments.add(v);
    }

    /**
     * When comments is null, a new empty list comes back that is not stored, so items added to it
     * are lost.
     */
    public List<CommentItem> getComments() {
        List<CommentItem> newComment;
        if(this.comments == null) {
            newComment = new ArrayList<>();
        }
        else {
            newComment = this.comments;
        }

        return newComment;
    }

    public String getLastTimeStamp() {
        return this.lastTimeStamp;
    }

    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
    }

    public void setLastTimeStamp(String lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    @Override
    public void updateItems() {
        // A null list or null entries are skipped rather than failing.
        if(this.comments != null) {
            for (CommentItem item : this.comments) {
                if(item != null) {
                    item.setUser();
                }
            }
        }
    }
}
