/*
 * Holds a capture job's status text and message; isDone and isFailed test the status against the
 * constants.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * Model item for Capture metadata item
 */
public class CaptureMetadataItem extends Item {
    public static String STATUS_CAPTURING = "capturing";
    public static String STATUS_DONE = "done";
    public static String STATUS_FAILED = "failed";
    private String captureStatus;
    private String message;

    public String getCaptureStatus() {
        return captureStatus;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Calling equals on the constant means a null status yields false instead of throwing.
     * "capturing", or any other value, is neither done nor failed.
     */
    public boolean isDone() {
        return STATUS_DONE.equals(getCaptureStatus());
    }

    public boolean isFailed() {
        return STATUS_FAILED.equals(getCaptureStatus());
    }
}
