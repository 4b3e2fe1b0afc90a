/*
 * Holds a point balance split into charged and free points, plus two file references, with plain
 * getters and setters. getTotalPoints adds the two balances on every call, and toString builds a
 * short label with the charged amount after "C:" and the free amount after ", F:".
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.strings.StringHelper;

public class PointItem extends Item {

    private long chargePoints;
    private long freePoints;
    private String productFile;
    private String backgroundFile;

    public String getBackgroundFile() {
        return backgroundFile;
    }

    public long getChargePoints() {
        return chargePoints;
    }

    public long getFreePoints() {
        return freePoints;
    }

    public String getProductFile() {
        return productFile;
    }

    /**
     * Example: 100 charged and 20 free points give 120.
     */
    public long getTotalPoints() {
        return getChargePoints() + getFreePoints();
    }

    public void setBackgroundFile(String backgroundFile) {
        this.backgroundFile = backgroundFile;
    }

    public void setChargePoints(long chargePoints) {
        this.chargePoints = chargePoints;
    }

    public void setFreePoints(long freePoints) {
        this.freePoints = freePoints;
    }

    public void setProductFile(String productFile) {
        this.productFile = productFile;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("C:")
                .append(chargePoints)
                .append(", F:")
                .append(freePoints)
                .toString();
    }

}
