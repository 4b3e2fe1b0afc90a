// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): the SDK settings (only the language is set).
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String language = "en";

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
