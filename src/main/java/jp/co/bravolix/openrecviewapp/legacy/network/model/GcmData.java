/*
 * Groups a GcmItem, stored in the field named GCM, with a GcmCommonItem payload stored in data,
 * using plain accessors. The class is Serializable, so it can be placed in an Intent or Bundle
 * when both parts serialize.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.io.Serializable;

public class GcmData implements Serializable {
    private GcmItem GCM;
    private GcmCommonItem data;

    public GcmItem getGCM() {
        return GCM;
    }

    public GcmCommonItem getData() {
        return data;
    }

    public void setGCM(GcmItem gcm) {
        this.GCM = gcm;
    }

    public void setData(GcmCommonItem data) {
        this.data = data;
    }
}
