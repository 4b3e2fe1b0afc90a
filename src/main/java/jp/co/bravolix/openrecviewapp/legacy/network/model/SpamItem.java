/*
 * Wraps a single integer spam id with a getter and setter.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class SpamItem extends Item {
    private int spamId;

    public int getSpamId() {
        return this.spamId;
    }

    public void setSpamId(int spamId) {
        this.spamId = spamId;
    }
}
