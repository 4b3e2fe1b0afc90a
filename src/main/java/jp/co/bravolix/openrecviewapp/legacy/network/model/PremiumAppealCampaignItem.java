/*
 * Holds a premium appeal campaign: its period, overview and notice lists, a header, and three
 * category items for release, program and contents. isInCampaign is true only when a period exists
 * and its isInDate returns true.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

public class PremiumAppealCampaignItem extends Item {
    private PremiumAppealPeriodItem period;

    private List<PremiumAppealOverviewItem> overview;

    private List<PremiumAppealItem> notice;

    private PremiumAppealItem header;
    private PremiumAppealCategoryItem release;
    private PremiumAppealCategoryItem program;
    private PremiumAppealCategoryItem contents;

    public PremiumAppealPeriodItem getPeriod() {
        return period;
    }

    public PremiumAppealItem getHeader() {
        return header;
    }

    public PremiumAppealCategoryItem getRelease() {
        return release;
    }

    public List<PremiumAppealItem> getNotice() {
        // Only the two list getters replace null with an empty list; the period, header and
        // category getters can return null.
        if (notice == null) {
            notice = new ArrayList<>();
        }
        return notice;
    }

    public PremiumAppealCategoryItem getProgram() {
        return program;
    }

    public PremiumAppealCategoryItem getContents() {
        return contents;
    }

    public List<PremiumAppealOverviewItem> getOverview() {
        if (overview == null) {
            overview = new ArrayList<>();
        }
        return overview;
    }

    public boolean isInCampaign() {
        // A null period counts as outside the campaign rather than throwing.
        return (getPeriod() != null && getPeriod().isInDate());
    }
}
