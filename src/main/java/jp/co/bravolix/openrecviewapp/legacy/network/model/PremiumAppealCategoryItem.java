/*
 * One section of the premium page. Its entry list is created empty on first access.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the premium page with its entries, a button label and a link.
 */
public class PremiumAppealCategoryItem extends Item {
    private String title;
    private String description;
    private String button;
    private String link;
    private List<PremiumAppealItem> items;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButton() {
        return button;
    }

    public String getLink() {
        return link;
    }

    /**
     * Never null.
     */
    public List<PremiumAppealItem> getItems() {
        // The created list is stored, so additions through the returned list stay in this object.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
