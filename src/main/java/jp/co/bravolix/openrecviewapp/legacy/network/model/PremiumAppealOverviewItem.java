/*
 * Holds a title, a normal text, a premium text and three int flags for normal enabled, premium
 * enabled and coming soon. The fields are public and also have getters and setters, so they can be
 * read or set either way. The boolean is-methods turn the int flags into booleans for callers.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class PremiumAppealOverviewItem extends Item {

    public String title;
    public String normalText;
    public String premiumText;
    public int normalEnabled;
    public int premiumEnabled;
    public int comingSoon;

    public int getComingSoon() {
        return comingSoon;
    }

    public int getNormalEnabled() {
        return normalEnabled;
    }

    public String getNormalText() {
        return normalText;
    }

    public int getPremiumEnabled() {
        return premiumEnabled;
    }

    public String getPremiumText() {
        return premiumText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the value 1 counts as true here and in the two methods below, so 0, 2 or any other
     * number reads as false.
     */
    public boolean isComingSoon() {
        return getComingSoon() == 1;
    }

    public boolean isNormalEnabled() {
        return getNormalEnabled() == 1;
    }

    public boolean isPremiumEnabled() {
        return getPremiumEnabled() == 1;
    }

    public void setComingSoon(int comingSoon) {
        this.comingSoon = comingSoon;
    }

    public void setNormalEnabled(int normalEnabled) {
        this.normalEnabled = normalEnabled;
    }

    public void setNormalText(String normalText) {
        this.normalText = normalText;
    }

    public void setPremiumEnabled(int premiumEnabled) {
        this.premiumEnabled = premiumEnabled;
    }

    public void setPremiumText(String premiumText) {
        this.premiumText = premiumText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
