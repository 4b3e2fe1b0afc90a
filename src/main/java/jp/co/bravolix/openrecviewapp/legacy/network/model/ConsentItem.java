/*
 * Holds two independent consent flags, adult and parental consent, with plain accessors and no
 * logic tying them together.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ConsentItem extends Item {
    private boolean isAdult;
    private boolean hasParentalConsent;

    public boolean isAdult() {
        return this.isAdult;
    }

    public boolean isHasParentalConsent() {
        return this.hasParentalConsent;
    }

    public void setAdult(boolean adult) {
        this.isAdult = adult;
    }

    public void setHasParentalConsent(boolean hasParentalConsent) {
        this.hasParentalConsent = hasParentalConsent;
    }
}
