/*
 * Parsed tag string with a setter.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * A category tag of a channel or movie.
 */
public class TagItem extends Item {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
