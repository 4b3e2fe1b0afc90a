/*
 * Stamp group as parsed from two response shapes, plus a selection flag that lives only in memory.
 * The stamp list is exposed through three getters that all return the same list.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A stamp group and, once loaded, its stamps. selected is local UI state and never sent.
 */
public class StampGroupItem extends Item {
    /**
     * Gson reads either "stamp_group_id" or "id" here and writes "stamp_group_id". If both keys
     * are present, the one read last wins.
     */
    @SerializedName(value = "stamp_group_id", alternate = {"id"})
    private long stampGroupId;
    private String title;
    private String description;
    private String thumbnailUrl;
    private boolean isNew;
    /**
     * The list is read from "stamp_list" or "stamps"; either key fills the same field.
     */
    @SerializedName(value = "stamp_list", alternate = {"stamps"})
    private List<StampItem> stampList;
    /**
     * Transient, so it is reset to false on every parse and never written out.
     */
    private transient boolean selected;
    /**
     * The JSON names are set explicitly, so the field names can change without breaking parsing.
     */
    @SerializedName("is_display")
    private boolean isDisplay;
    @SerializedName("is_fixed")
    private boolean isFixed;

    public long getStampGroupId() {
        return stampGroupId;
    }

    public void setStampGroupId(long stampGroupId) {
        this.stampGroupId = stampGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Never null; an empty list is created on first access and kept.
     */
    public List<StampItem> getStampList() {
        if (stampList == null) {
            stampList = new ArrayList<>();
        }
        return stampList;
    }

    /**
     * getStamps and getItems are aliases of getStampList; all three return the same, possibly
     * freshly created, list.
     */
    public List<StampItem> getStamps() {
        return getStampList();
    }

    public List<StampItem> getItems() {
        return getStampList();
    }

    /**
     * May store null. The next getter call then replaces it with a new empty list.
     */
    public void setStamps(List<StampItem> stamps) {
        this.stampList = stamps;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Whether the group is shown in the stamp palette (the stamp setting screen's switch). */
    public boolean isDisplay() {
        return isDisplay;
    }

    /**
     * Only changes the local value; nothing is sent from here.
     */
    public void setDisplay(boolean display) {
        this.isDisplay = display;
    }

    /** A fixed group is always shown and can be neither hidden nor moved. */
    public boolean isFixed() {
        return isFixed;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
