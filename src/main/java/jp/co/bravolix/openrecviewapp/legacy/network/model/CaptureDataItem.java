/*
 * Holds one capture's data and derives links from it. getShareUrl joins ServiceUrls.webUrl,
 * "capture/" and the id. getShareText puts a non-empty title on a line before that link. getUrl
 * appends the stored relative url to ServiceUrls.publicUrl. The static getThumbnailName reduces a
 * URL to its bare file name.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.endpoints.ServiceUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Model item for Capture item
 */
public class CaptureDataItem extends Item {
    private String id;
    private boolean isPublic;
    private String status;
    private String title;
    private long totalViews;
    private String createdAt;
    private String url;
    private String thumbnailUrl;
    private List<String> thumbnailUrls;
    private String capturePoint;
    private String chatFromAt;
    private String movieStartPoint;
    private int startTime;
    private int endTime;
    private String publishedAt;
    private boolean isBan;

    public static String getThumbnailName(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        int lastSlash = url.lastIndexOf("/");
        if (lastSlash != -1) {
            url = url.substring(lastSlash + 1);
        }

        int questionMark = url.indexOf("?");
        if (questionMark != -1) {
            url = url.substring(0, questionMark);
        }

        int dot = url.indexOf(".");
        if (dot != -1) {
            url = url.substring(0, dot);
        }

        return url;
    }

    public String getCapturePoint() {
        return capturePoint;
    }

    public String getChatFromAt() {
        return chatFromAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getMovieStartPoint() {
        return movieStartPoint;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getShareText() {
        StringBuilder builder = new StringBuilder();
        // A null or empty title adds nothing, so the result is just the URL. A null id is appended
        // as the text "null".
        if (!TextUtils.isEmpty(getTitle())) {
            builder.append(getTitle()).append("\n");
        }
        builder.append(ServiceUrls.webUrl)
                .append("capture/")
                .append(getId());

        return builder.toString();
    }

    public String getShareUrl() {
        return ServiceUrls.webUrl + "capture/" + getId();
    }

    public int getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public List<String> getThumbnailUrls() {
        // The new list is stored in the field, so items a caller adds stay on this object.
        if (thumbnailUrls == null) {
            thumbnailUrls = new ArrayList<>();
        }
        return thumbnailUrls;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalViews() {
        return totalViews;
    }

    public String getUrl() {
        // A null or empty url gives null, not the bare base URL. One leading slash is dropped
        // before appending, so "/movie/abc" and "movie/abc" both give publicUrl + "movie/abc".
        if (!TextUtils.isEmpty(url)) {
            String movieUrl = url;
            if (movieUrl.startsWith("/")) {
                movieUrl = movieUrl.substring(1);
            }
            return ServiceUrls.publicUrl + movieUrl;
        }
        return null;
    }

    public boolean isBan() {
        return isBan;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
