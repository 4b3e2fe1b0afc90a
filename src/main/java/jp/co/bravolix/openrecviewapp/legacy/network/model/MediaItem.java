/*
 * Holds the set of stream URLs for one piece of media, with a getter and setter for each of the
 * eight fields. getUrlLowLatency is the only getter with logic: it merges urlUll and urlLowLatency
 * into one answer.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

public class MediaItem extends Item {
    private String url;
    private String urlSource;
    private String urlUll;
    private String urlDvr;
    private String urlLowLatency;
    private String urlTrailer;
    private String urlAudio;
    private String urlDvrAudio;

    public String getUrl() {
        return url;
    }

    public String getUrlSource() {
        return urlSource;
    }

    public String getUrlUll() {
        return urlUll;
    }

    public String getUrlDvr() {
        return urlDvr;
    }

    public String getUrlLowLatency() {
        // A non-empty urlUll always hides urlLowLatency. Only when urlUll is null or "" is the
        // stored urlLowLatency returned, and that value may itself be null. For example, urlUll
        // "a" with urlLowLatency "b" gives "a", and urlUll "" with urlLowLatency "b" gives "b".
        if(!TextUtils.isEmpty(getUrlUll())) return getUrlUll();
        return urlLowLatency;
    }

    public String getUrlTrailer() {
        return urlTrailer;
    }

    public String getUrlAudio() {
        return urlAudio;
    }

    public String getUrlDvrAudio() {
        return urlDvrAudio;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public void setUrlSource(String value) {
        this.urlSource = value;
    }

    public void setUrlUll(String value) {
        this.urlUll = value;
    }

    public void setUrlDvr(String value) {
        this.urlDvr = value;
    }

    public void setUrlLowLatency(String value) {
        this.urlLowLatency = value;
    }

    public void setUrlTrailer(String value) {
        this.urlTrailer = value;
    }

    public void setUrlAudio(String value) {
        this.urlAudio = value;
    }

    public void setUrlDvrAudio(String value) {
        this.urlDvrAudio = value;
    }
}
