/*
 * Number, duration and date work goes to CoroutineUtils, text measuring and padding go to
 * TextUtils2, and only isEqual is computed here. formatNumber, formatViews and formatLiveViews all
 * end in format, so they cannot differ.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.text.TextUtils;

import app.account.TextUtils2;
import app.legacy.observer.CoroutineUtils;

/**
 * Number, time and text-width helpers of the legacy cards and the TV screens.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** A count with thousands separators, e.g. 1,234. */
    public static String format(long value) {
        return CoroutineUtils.formatNumber(value);
    }

    public static String formatNumber(long value) {
        return format(value);
    }

    public static String formatViews(long views) {
        return format(views);
    }

    public static String formatLiveViews(long liveViews) {
        return format(liveViews);
    }

    /** A duration in seconds as "H:MM:SS", or "M:SS" under an hour. */
    public static String formatDuration(long seconds) {
        return CoroutineUtils.formatDuration(seconds);
    }

    /** A position in milliseconds as "H:MM:SS", or "M:SS" under an hour. */
    public static String formatTime(long millis) {
        return CoroutineUtils.formatTime(millis);
    }

    /** Epoch seconds of a date string; 0 when it cannot be read. */
    public static long parseTime(String text) {
        // The parsed value is divided by 1000, so it is taken as milliseconds and any fraction of
        // a second is dropped: 12345 becomes 12.
        return CoroutineUtils.parseDateTime(text) / 1000;
    }

    /** Null and "" count as equal. */
    public static boolean isEqual(String a, String b) {
        // Only null is normalized before TextUtils.equals; the comparison stays case-sensitive.
        return TextUtils.equals(a == null ? "" : a, b == null ? "" : b);
    }

    /** The width in pixels of text drawn at textSize. */
    public static int measureTextWidth(String text, float textSize) {
        return TextUtils2.measureWidth(text, textSize);
    }

    /** Spaces of spaceWidth each that together span at least width. */
    public static String pad(float width, float spaceWidth) {
        return TextUtils2.spaces(width, spaceWidth);
    }
}
