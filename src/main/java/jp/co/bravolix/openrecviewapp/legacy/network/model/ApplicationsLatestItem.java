/*
 * Parsed model holding a single status code for the latest application.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The user's latest application for broadcasting. approvalStatus: 0 applying, 1 approved,
 * 2 rejected, 3 lost.
 */
public class ApplicationsLatestItem extends Item {
    /**
     * When the field is missing from the response, the int default 0 reads as applying.
     */
    private int approvalStatus;

    public int getApprovalStatus() {
        return approvalStatus;
    }
}
