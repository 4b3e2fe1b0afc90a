/*
 * One reaction entry: its id, how many times it was given, whether it is set, a label, and a file
 * name for the reaction asset.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ReactionItem extends Item {
    private int count;
    private String id;
    private boolean isReaction;
    private LabelItem label;
    private String reactionFile;

    /**
     * Overwrites all five fields from the other item through its getters and this item's setters.
     * The label is assigned as the same object reference, not duplicated, so changes to that
     * LabelItem are seen by both items. A null argument throws NullPointerException on the first
     * getter call.
     */
    public void copy(ReactionItem reactionItem) {
        setId(reactionItem.getId());
        setReaction(reactionItem.isReaction());
        setCount(reactionItem.getCount());
        setLabel(reactionItem.getLabel());
        setReactionFile(reactionItem.getReactionFile());
    }

    public int getCount() {
        return this.count;
    }

    public String getId() {
        return this.id;
    }

    public LabelItem getLabel() {
        return this.label;
    }

    public String getReactionFile() {
        return this.reactionFile;
    }

    public boolean isReaction() {
        return this.isReaction;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(LabelItem label) {
        this.label = label;
    }

    public void setReaction(boolean isReaction) {
        this.isReaction = isReaction;
    }

    public void setReactionFile(String reactionFile) {
        this.reactionFile = reactionFile;
    }
}
