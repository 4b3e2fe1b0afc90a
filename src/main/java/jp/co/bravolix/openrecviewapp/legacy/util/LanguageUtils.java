/*
 * Each check asks DisplayUtil about one language and they are independent, so a caller picking a
 * text tests them in its own order and falls back when all three are false.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import app.account.DisplayUtil;

/**
 * The language of the device, for picking localized remote texts.
 */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static boolean isJapanese() {
        return DisplayUtil.isJapanese();
    }

    /** Simplified Chinese (zh_CN). */
    public static boolean isChinese() {
        return DisplayUtil.isSimplifiedChinese();
    }

    public static boolean isKorean() {
        return DisplayUtil.isKorean();
    }
}
