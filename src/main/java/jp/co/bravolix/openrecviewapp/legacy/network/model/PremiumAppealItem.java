/*
 * Entry of the premium page. Colours arrive as strings and are turned into colour ints with a
 * caller-supplied fallback, so a bad value never throws out of the getters.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * One entry of the premium page: texts, images and a link.
 */
public class PremiumAppealItem extends Item {
    private String title;
    private String subTitle;
    private String description;
    private String iconImage;
    private String backgroundImage;
    private String thumbnailImage;
    /**
     * Colours may come with or without the leading '#'. The getters add it when it is missing.
     */
    private String textColor;
    private String backgroundColor;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getLink() {
        return link;
    }

    /**
     * The text colour as a colour int, or defaultColor when none or an unreadable one is given.
     */
    public int getTextColorInt(int defaultColor) {
        if (TextUtils.isEmpty(textColor)) {
            return defaultColor;
        }
        try {
            // "ff0000" becomes "#ff0000", which gives 0xFFFF0000, and "#80ff0000" keeps its alpha.
            // A name such as "red" becomes "#red", which parseColor rejects, so the default is
            // returned.
            return Color.parseColor(textColor.startsWith("#") ? textColor : "#" + textColor);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * The background colour as a colour int, or defaultColor when none or an unreadable one is
     * given.
     */
    public int getBackgroundColorInt(int defaultColor) {
        if (TextUtils.isEmpty(backgroundColor)) {
            return defaultColor;
        }
        try {
            // Uses the same '#' handling and fallback as the text colour.
            return Color.parseColor(backgroundColor.startsWith("#") ? backgroundColor : "#" + backgroundColor);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
