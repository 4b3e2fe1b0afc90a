/*
 * Pairs a string ID with a LabelItem phrase. Neither field has a setter, so values are filled
 * reflectively, as FixedPhrasesListItem's Gson parsing does.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class FixedPhrasesItem extends Item {
    private String id;
    private LabelItem phrase;

    public String getId() {
        return id;
    }

    public LabelItem getPhrase() {
        return phrase;
    }
}
