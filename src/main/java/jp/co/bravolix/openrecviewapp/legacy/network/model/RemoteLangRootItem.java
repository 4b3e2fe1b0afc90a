/*
 * Holds the remote text for four languages and picks the one that matches the display language.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.account.DisplayUtil;

public class RemoteLangRootItem extends Item {
    private static final String TAG = "RemoteLangRootItem";
    private RemoteLangItem en;
    private RemoteLangItem ja;
    private RemoteLangItem ko;
    private RemoteLangItem zhHans;

    public RemoteLangItem getRemoteLangItem() {
        // Checks Japanese, then simplified Chinese, then Korean, and uses English for every other
        // language.
        RemoteLangItem remoteLangItem = DisplayUtil.isJapanese() ? this.ja : DisplayUtil.isSimplifiedChinese() ? this.zhHans : DisplayUtil.isKorean() ? this.ko : this.en;
        // Never returns null: a missing entry for the chosen language becomes an empty
        // RemoteLangItem, whose getter then supplies the bundled fallback.
        return remoteLangItem == null ? new RemoteLangItem() : remoteLangItem;
    }
}
