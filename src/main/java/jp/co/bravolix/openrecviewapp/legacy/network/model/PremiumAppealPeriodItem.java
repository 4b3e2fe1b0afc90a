/*
 * Holds a dated promotion period and a free-trial length, and turns them into numbers the app can
 * test. getFreeTrialToInt reads the trial text one character at a time and adds up days. isInDate
 * parses the start date, the end date and the current time through the same
 * CoroutineUtils.parseDateTime routine, then checks whether now lies between the start and end.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.legacy.observer.CoroutineUtils;
import app.account.DebugLog;
import app.strings.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PremiumAppealPeriodItem extends Item {
    private static final String TAG = "PremiumAppealPeriodItem";
    public String endDate;
    public String freeTrial;
    public String startDate;

    // Sums single-digit counts, each followed by M (30 days), W (7 days) or D (1 day).
    public static int getFreeTrialToInt(String freeTrial) {
        // Days added so far. Returned as-is if an exception is thrown, so a null freeTrial fails
        // on length() and gives 0.
        int days = 0;
        try {
            int length = freeTrial.length();
            long count = 0;
            for (int index = 0; index < length; index++) {
                String ch = freeTrial.substring(index, index + 1);
                // Remains -1 for any character that is not exactly "M", "W" or "D", which sends it
                // to the default branch as a possible digit.
                byte unit = -1;
                // The hash of a one-character string is that character's code, so it pre-selects
                // the branch and equals() then confirms the match.
                int hashCode = ch.hashCode();
                if (hashCode != 68) {
                    if (hashCode != 77) {
                        if (hashCode == 87 && ch.equals("W")) {
                            unit = 1;
                        }
                    } else if (ch.equals("M")) {
                        unit = 0;
                    }
                } else if (ch.equals("D")) {
                    unit = 2;
                }
                // Worked example for "1M2W": '1' sets count to 1, 'M' adds 30, '2' sets count to
                // 2, and 'W' adds 14, giving 44. count is reset after each unit, so a unit with no
                // digit before it adds 0.
                switch (unit) {
                    case 0:
                        days = (int) (((long) days) + (count * 30));
                        count = 0;
                        break;
                    case 1:
                        days = (int) (((long) days) + (count * 7));
                        count = 0;
                        break;
                    case 2:
                        days = (int) (((long) days) + count);
                        count = 0;
                        break;
                    default:
                        try {
                            // Each digit replaces count instead of being appended, so "12D" gives
                            // 2 days. A non-digit character throws here, is ignored, and leaves
                            // count unchanged.
                            count = (long) Integer.valueOf(ch).intValue();
                        } catch (Exception ignored) {
                        }
                        break;
                }
            }
            return days;
        } catch (Exception ignored) {
            return days;
        }
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getFreeTrial() {
        return this.freeTrial;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public boolean isInDate() {
        DebugLog.trace(TAG, StringHelper.newBuilderFrom("isInDate startDate:").append(getStartDate()).append(", endDate:").append(getEndDate()).toString());
        // Returns false if either bound is null or empty, before any parsing is done.
        if (TextUtils.isEmpty(getStartDate()) || TextUtils.isEmpty(getEndDate())) {
            return false;
        }
        long start = CoroutineUtils.parseDateTime(getStartDate());
        long end = CoroutineUtils.parseDateTime(getEndDate());
        // Renders the current time as Tokyo wall-clock text in the same textual form, so
        // parseDateTime treats it the same way as the start and end strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        long current = CoroutineUtils.parseDateTime(simpleDateFormat.format(new Date()));
        DebugLog.trace(TAG, StringHelper.concatWithLong("isInDate start:", start, ", end:").append(end).append(", current:").append(current).toString());
        // Both bounds are inclusive, so a current value equal to start or end counts as in date.
        return current >= start && current <= end;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFreeTrial(String freeTrial) {
        this.freeTrial = freeTrial;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
