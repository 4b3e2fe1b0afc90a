/*
 * Holds a user's premium state: a premium flag, how they are charged and their payment status,
 * kept as ints with named constants. The boolean helpers compare those ints against the constants.
 * isPaymentStatusGracePeriod combines three of these checks into one answer.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.strings.StringHelper;

public class PremiumItem extends Item {
    /**
     * Charge-type codes compared against chargeType. isChargeApple and isChargeGoogle use the
     * literal values 6 and 5 instead of these names.
     */
    public static final int CHARGE_TYPE_APPLE = 6;
    public static final int CHARGE_TYPE_AU = 3;
    public static final int CHARGE_TYPE_CREDIT = 1;
    public static final int CHARGE_TYPE_DOCOMO = 2;
    public static final int CHARGE_TYPE_GOOGLE = 5;
    public static final int CHARGE_TYPE_SB = 4;
    /**
     * Payment-status codes compared against paymentStatus. -1 marks the grace period.
     */
    public static final int PAYMENT_STATUS_FREE = 2;
    public static final int PAYMENT_STATUS_GRACE_PERIOD = -1;
    public static final int PAYMENT_STATUS_NONE = 0;
    public static final int PAYMENT_STATUS_PAID = 1;
    public int chargeType;
    public int isPremium;
    public int paymentStatus;

    public int getChargeType() {
        return this.chargeType;
    }

    public int getPaymentStatus() {
        return this.paymentStatus;
    }

    public boolean isChargeApple() {
        return this.chargeType == 6;
    }

    public boolean isChargeGoogle() {
        return this.chargeType == 5;
    }

    public boolean isPaymentStatusGracePeriod() {
        // True only for a premium user charged through Google whose status is -1. The same status
        // with any other charge type gives false.
        return isPremium() && isChargeGoogle() && getPaymentStatus() == -1;
    }

    public boolean isPremium() {
        // Only the value 1 counts as premium, so 0, 2 or a negative value all give false.
        return this.isPremium == 1;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }

    public void setIsPremium(boolean isPremium) {
        // Stores the boolean as 1 or 0, so isPremium() returns the same value that was passed in.
        this.isPremium = isPremium ? 1 : 0;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Leaves out paymentStatus.
     */
    public String toString() {
        return StringHelper.newBuilderFrom("isPremium:").append(this.isPremium).append(", chargeType:").append(this.chargeType).toString();
    }
}
