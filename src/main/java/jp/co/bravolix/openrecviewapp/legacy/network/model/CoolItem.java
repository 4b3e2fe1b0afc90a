/*
 * Carries a single count of cools, read and written through its getter and setter.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class CoolItem extends Item {
    private long cools;

    public long getCools() {
        return cools;
    }

    public void setCools(long cools) {
        this.cools = cools;
    }
}
