/*
 * Stores one label in Japanese, English, Korean and Chinese, and getString returns the variant
 * matching the language DisplayUtil reports.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.account.DisplayUtil;

public class LabelItem extends Item {
    private String ja;
    private String en;
    private String ko;
    private String zh;

    // Falls back to English when the localized label is empty.
    public String getString() {
        String localized = "";
        // The checks run in the order simplified Chinese, Korean, Japanese, and the first true
        // check wins. Any other language uses en directly.
        if (DisplayUtil.isSimplifiedChinese()) {
            localized = zh;
        } else if (DisplayUtil.isKorean()) {
            localized = ko;
        } else if (DisplayUtil.isJapanese()) {
            localized = ja;
        } else {
            localized = en;
        }
        // TextUtils.isEmpty also catches null, so a missing translation falls back to en. en
        // itself may be null.
        if (TextUtils.isEmpty(localized)) {
            localized = en;
        }
        return localized;
    }
}
