/*
 * One push-notification option: a code, a label to show, and an on/off state. Only the active
 * state can be changed through this class.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class PushItem extends Item {
    private int code;
    private String displayName;
    private boolean isActive;

    public int getCode() {
        return this.code;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }
}
