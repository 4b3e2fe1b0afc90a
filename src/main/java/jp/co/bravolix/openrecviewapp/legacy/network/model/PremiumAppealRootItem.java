/*
 * Root of the premium appeal payload: a header, lists of notices and overviews, and three category
 * sections. Only the getters are shown, so the fields are filled from outside, for example by
 * reflection.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

public class PremiumAppealRootItem extends Item {
    private static final String TAG = "PremiumAppealRootItem";
    private PremiumAppealCategoryItem contents;
    private PremiumAppealItem header;
    private List<PremiumAppealItem> notice;
    private List<PremiumAppealOverviewItem> overview;
    private PremiumAppealCategoryItem program;
    private PremiumAppealCategoryItem release;

    public PremiumAppealCategoryItem getContents() {
        return this.contents;
    }

    public PremiumAppealItem getHeader() {
        return this.header;
    }

    public List<PremiumAppealItem> getNotice() {
        // The list is created on first access, so callers always get a list and may iterate it
        // even when the payload had no notice entry.
        if (this.notice == null) {
            this.notice = new ArrayList();
        }
        return this.notice;
    }

    public List<PremiumAppealOverviewItem> getOverview() {
        // Same lazy creation as getNotice, so an absent overview becomes an empty mutable list
        // held by this object.
        if (this.overview == null) {
            this.overview = new ArrayList();
        }
        return this.overview;
    }

    public PremiumAppealCategoryItem getProgram() {
        return this.program;
    }

    public PremiumAppealCategoryItem getRelease() {
        return this.release;
    }
}
