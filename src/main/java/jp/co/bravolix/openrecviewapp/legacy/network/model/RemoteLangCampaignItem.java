/*
 * Holds per-language resources and a period for a campaign; getRemoteLangItem picks the resource
 * for the device language, and isInCampaign checks the period.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import jp.co.bravolix.openrecviewapp.legacy.util.LanguageUtils;

public class RemoteLangCampaignItem extends Item {
    private RemoteLangItem ja;
    private RemoteLangItem en;
    private RemoteLangItem zhHans;
    private RemoteLangItem ko;

    private RemoteLangPeriodItem period;

    /**
     * 言語リソースの取得
     */
    public RemoteLangItem getRemoteLangItem() {
        RemoteLangItem langItem;
        // Japanese is tested first, then Chinese, then Korean; any other language takes en.
        if (LanguageUtils.isJapanese()) {
            langItem = ja;
        } else if (LanguageUtils.isChinese()) {
            langItem = zhHans;
        } else if (LanguageUtils.isKorean()) {
            langItem = ko;
        } else {
            // その他の場合
            langItem = en;
        }
        // A missing entry yields a new empty RemoteLangItem rather than falling back to en, so
        // callers never get null.
        if (langItem == null) {
            langItem = new RemoteLangItem();
        }
        return langItem;
    }

    public RemoteLangPeriodItem getPeriod() {
        return period;
    }

    public boolean isInCampaign() {
        return (getPeriod() != null && getPeriod().isInDate());
    }
}
