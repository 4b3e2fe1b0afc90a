/*
 * Holds a viewing-limit state: permission, viewed and shown flags, a remaining count, a
 * restriction method string and a seconds countdown. The countdown is split into whole hours and
 * leftover minutes on each call.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.strings.StringHelper;

public class ViewLimitItem extends Item {
    private boolean hasPermission;
    private boolean isViewed;
    private boolean isShowed;
    private int remain;
    private String restrictionMethod;
    private int secondsRemaining;

    public int getHours() {
        // Integer division truncates, e.g. 7384 seconds gives 2 hours.
        return getSecondsRemaining() / 3600;
    }

    public int getMinutes() {
        // Subtracts the whole hours, then truncates to minutes: 7384 gives (7384 - 7200) / 60 = 3,
        // and the 4 spare seconds are dropped. Negative input truncates toward zero.
        return (getSecondsRemaining() - (getHours() * 3600)) / 60;
    }

    public int getRemain() {
        return remain;
    }

    public String getRestrictionMethod() {
        return restrictionMethod;
    }

    public int getSecondsRemaining() {
        return secondsRemaining;
    }

    /**
     * hasPermission and isHasPermission read the same field, and setHasPermission and
     * setPermission both write it.
     */
    public boolean hasPermission() {
        return hasPermission;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public boolean isShowed() {
        return isShowed;
    }

    public boolean isViewed() {
        return isViewed;
    }

    public void setHasPermission(final boolean permission) {
        hasPermission = permission;
    }

    public void setPermission(boolean permission) {
        this.hasPermission = permission;
    }

    public void setRemain(final int remain) {
        this.remain = remain;
    }

    public void setRestrictionMethod(final String restrictionMethod) {
        this.restrictionMethod = restrictionMethod;
    }

    public void setSecondsRemaining(final int secondsRemaining) {
        this.secondsRemaining = secondsRemaining;
    }

    public void setShowed(final boolean showed) {
        this.isShowed = showed;
    }

    public void setViewed(final boolean viewed) {
        this.isViewed = viewed;
    }

    @Override
    public String toString() {
        // Output labels p, v, r and m stand for permission, viewed, remain and restriction method;
        // isShowed and secondsRemaining are not included.
        StringBuilder sb = StringHelper.newBuilderFrom("p:").append(hasPermission()).append(", v:").append(isViewed())
                .append(", r:").append(getRemain()).append(", m:").append(getRestrictionMethod());
        return sb.toString();
    }
}
