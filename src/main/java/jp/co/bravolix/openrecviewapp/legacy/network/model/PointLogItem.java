/*
 * Records one point history entry: earned and used point totals, each split into pay and free
 * parts, earned and used type codes, a point type, a creation date string and two related
 * products. The EARNED_TYPE_ and USED_TYPE_ constants name the codes for earnedType and usedType,
 * and isCharge combines earnedType with usedProduct. The fields are package-private, so classes in
 * this package can read them without the getters.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class PointLogItem extends Item {
    /**
     * Codes compared against earnedType; within this class only EARNED_TYPE_CHARGE is read.
     */
    public static final int EARNED_TYPE_CHARGE = 1;
    public static final int EARNED_TYPE_OMAKE_BONUS = 2;
    public static final int EARNED_TYPE_LOGIN_BONUS = 3;
    public static final int EARNED_TYPE_LEVEL_UP_BONUS = 4;
    public static final int EARNED_TYPE_OPERATION_GRANTED = 5;
    public static final int EARNED_TYPE_CREATORS_PROGRAM = 6;

    /**
     * Codes for usedType; they overlap numerically with the earned codes, for example 1 is both
     * CHARGE and CHANGE_YELL, so a code only has meaning together with the field it came from.
     */
    public static final int USED_TYPE_EXPIRATION_DATE = 0;
    public static final int USED_TYPE_CHANGE_YELL = 1;
    public static final int USED_TYPE_CREATORS_PROGRAM = 2;

    /**
     * Point amounts are longs; nothing here checks that the pay and free parts add up to the
     * total.
     */
    long earnedPoints;
    long earnedPayPoints;
    long earnedFreePoints;

    int earnedType;

    int usedType;

    long usedPoints;
    long usedPayPoints;
    long usedFreePoints;

    int pointType;

    /**
     * The creation date is kept as the raw string, and no parsing happens here.
     */
    String creDt;

    /**
     * Either product may be null; isCharge reads only usedProduct.
     */
    PointUsedProduct usedProduct;
    PointItem product;

    public boolean isCharge() {
        int earnType = getEarnedType();
        // Only the charge earned type counts; both that type and a used product are
        // needed.
        return earnType == EARNED_TYPE_CHARGE && getUsedProduct() != null;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getEarnedType() {
        return earnedType;
    }

    public void setEarnedType(int earnedType) {
        this.earnedType = earnedType;
    }

    public long getEarnedPoints() {
        return earnedPoints;
    }

    public void setEarnedPoints(long earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public long getEarnedPayPoints() {
        return earnedPayPoints;
    }

    public void setEarnedPayPoints(long earnedPayPoints) {
        this.earnedPayPoints = earnedPayPoints;
    }

    public long getEarnedFreePoints() {
        return earnedFreePoints;
    }

    public void setEarnedFreePoints(long earnedFreePoints) {
        this.earnedFreePoints = earnedFreePoints;
    }

    public int getUsedType() {
        return usedType;
    }

    public void setUsedType(int usedType) {
        this.usedType = usedType;
    }

    public long getUsedPoints() {
        return usedPoints;
    }

    public void setUsedPoints(long usedPoints) {
        this.usedPoints = usedPoints;
    }

    public long getUsedPayPoints() {
        return usedPayPoints;
    }

    public void setUsedPayPoints(long usedPayPoints) {
        this.usedPayPoints = usedPayPoints;
    }

    public long getUsedFreePoints() {
        return usedFreePoints;
    }

    public void setUsedFreePoints(long usedFreePoints) {
        this.usedFreePoints = usedFreePoints;
    }

    public PointUsedProduct getUsedProduct() {
        return usedProduct;
    }

    public void setUsedProduct(PointUsedProduct usedProduct) {
        this.usedProduct = usedProduct;
    }

    public PointItem getProduct() {
        return product;
    }

    public void setProduct(PointItem product) {
        this.product = product;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }
}
