/*
 * Holds one live broadcast's state as plain fields: an on-air status compared against the three
 * LIVE_STATE constants, date-times kept as strings, and two flags stored as ints. Each int flag
 * has a boolean view: the boolean setters write 1 or 0, and the is-methods treat only the value 1
 * as true, so any other stored number reads as false.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * ライブ情報を保持します。
 */
public class MovieLive extends Item {
    /**
     * Values for onairStatus; setOnairStatus does not check against them, so any other int can be
     * stored.
     */
    public static final int LIVE_STATE_COMING_SOON = 0;
    public static final int LIVE_STATE_ON_AIR = 1;
    public static final int LIVE_STATE_OFF_AIR = 2;

    private String currentDt;
    private int onairStatus;
    private long movieLiveId;
    private String onairStartDt;
    private String onairEndDt;
    private int reconnectFlg;
    private int archiveUnlimited;
    private String scheduleDt;
    private String scheduleStartDt;

    public int getArchiveUnlimited() {
        return archiveUnlimited;
    }

    public String getCurrentDt() {
        return currentDt;
    }

    public long getMovieLiveId() {
        return movieLiveId;
    }

    public String getOnairEndDt() {
        return onairEndDt;
    }

    public String getOnairStartDt() {
        return onairStartDt;
    }

    public int getOnairStatus() {
        return onairStatus;
    }

    public int getReconnectFlg() {
        return reconnectFlg;
    }

    public String getScheduleDt() {
        return scheduleDt;
    }

    public String getScheduleStartDt() {
        return scheduleStartDt;
    }

    /**
     * Only exactly 1 counts; 0, 2 or a negative value all give false.
     */
    public boolean isArchiveUnlimited() {
        return getArchiveUnlimited() == 1;
    }

    public boolean isReconnectFlg() {
        return reconnectFlg == 1;
    }

    public void setArchiveUnlimited(int archiveUnlimited) {
        this.archiveUnlimited = archiveUnlimited;
    }

    public void setCurrentDt(String currentDt) {
        this.currentDt = currentDt;
    }

    public void setMovieLiveId(long movieLiveId) {
        this.movieLiveId = movieLiveId;
    }

    public void setOnairEndDt(String onairEndDt) {
        this.onairEndDt = onairEndDt;
    }

    public void setOnairStartDt(String onairStartDt) {
        this.onairStartDt = onairStartDt;
    }

    public void setOnairStatus(int onairStatus) {
        this.onairStatus = onairStatus;
    }

    public void setReconnectFlg(int reconnectFlg) {
        this.reconnectFlg = reconnectFlg;
    }

    public void setScheduleDt(String scheduleDt) {
        this.scheduleDt = scheduleDt;
    }

    public void setScheduleStartDt(String scheduleStartDt) {
        this.scheduleStartDt = scheduleStartDt;
    }

    /**
     * Boolean overload of the int setter: true stores 1 and false stores 0, so isArchiveUnlimited
     * returns the same boolean.
     */
    public void setArchiveUnlimited(boolean archiveUnlimited) {
        this.archiveUnlimited = archiveUnlimited ? 1 : 0;
    }

    public void setReconnectFlg(boolean reconnectFlg) {
        this.reconnectFlg = reconnectFlg ? 1 : 0;
    }

}
