package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * Model item for Capture point item
 */
public class CapturePointItem extends Item {
    private static final long TIME_OUT = 5 * 60 * 1000L; // 5 minutes
    private String capturePoint;
    private String id;
    private String liveThumbnail;
    private long startRequestTimeMsec;

    public String getCapturePoint() {
        return capturePoint;
    }

    public String getId() {
        return id;
    }

    public String getLiveThumbnail() {
        return liveThumbnail;
    }

    /**
     * @return true if timeout for an API request, otherwise false
     */
    public boolean isTimeout() {
        // Until setRequestTime is called the start time is 0, so this reports a timeout straight
        // away.
        return System.currentTimeMillis() - startRequestTimeMsec > TIME_OUT;
    }

    /**
     * Records the start time of an API request.
     */
    public void setRequestTime() {
        startRequestTimeMsec = System.currentTimeMillis();
    }
}
