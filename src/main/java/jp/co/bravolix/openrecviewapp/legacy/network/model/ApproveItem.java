/*
 * Holds two raw int flags and exposes them as booleans.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * Mail approval state of the account: whether the address was approved and whether the
 * confirmation mail was answered. The flags arrive as ints; only 1 counts as set.
 */
public class ApproveItem extends Item {
    private int approveFlg;
    private int confirmFlg;

    public boolean isApproveFlg() {
        // Strict equality: a value of 2 or -1 reads as false, just like 0.
        return approveFlg == 1;
    }

    public boolean isConfirmFlg() {
        return confirmFlg == 1;
    }

    /**
     * The setters store the raw int, so setting 2 still makes the getter return false.
     */
    public void setApproveFlg(int approveFlg) {
        this.approveFlg = approveFlg;
    }

    public void setConfirmFlg(int confirmFlg) {
        this.confirmFlg = confirmFlg;
    }
}
