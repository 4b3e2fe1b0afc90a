/*
 * Parsed reaction id and its new count.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The count of one reaction after the user added or removed it.
 */
public class ReactionProductItem extends Item {
    private String reactionId;
    private int count;

    public String getReactionId() {
        return reactionId;
    }

    /**
     * Defaults to 0 when absent from the response.
     */
    public int getCount() {
        return count;
    }
}
