package app.debug.apilog;

import app.debug.apilog.ui.ApiLogEntry;

import java.util.ArrayList;

/**
 * Process-wide holder for debug settings and the captured API log; the fields are read and written
 * directly with no locking of their own.
 */
public class ApiLogStore {
    public static ApiLogStore instance;
    public int paymentStatus;
    public int premiumType;
    public String endKey;
    public ArrayList<ApiLogEntry> entries = new ArrayList<>();

    /**
     * Synchronized so two threads calling at once cannot each create a separate store.
     */
    public static synchronized ApiLogStore getInstance() {
        if (instance == null) instance = new ApiLogStore();
        return instance;
    }

    // Label for a debug member type; anything unknown is shown as "OFF"
    public static String getMemberTypeName(int type) {
        switch (type) {
            case 1:
                return "一般会員";
            case 2:
                return "プレミアム会員（Google）";
            case 3:
                return "プレミアム会員（その他）";
            default:
                return "OFF";
        }
    }

    // Label for a debug payment status; anything unknown is shown as "OFF"
    public static String getPaymentStatusName(int type) {
        switch (type) {
            case 1:
                return "状態不定 ";
            case 2:
                return "ペンディング";
            case 3:
                return "支払い済み";
            case 4:
                return "無料期間中";
            default:
                return "OFF";
        }
    }
}
