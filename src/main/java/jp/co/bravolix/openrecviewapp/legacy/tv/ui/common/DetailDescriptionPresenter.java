/*
 * Movie cards: the title from the movie's metadata, and below it the channel name followed by a
 * grouped view count. The count is the live viewer count while the movie is on air, and the total
 * views otherwise.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.text.TextUtils;

import app.account.ViewUtil;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

/**
 * Movie cards: the thumbnail, the title, and the channel with the viewer count or state.
 */
public class DetailDescriptionPresenter extends ContentPresenter {

    @Override
    public String getTitle(Object item) {
        return item instanceof Movie ? ((Movie) item).getMetaData() : null;
    }

    @Override
    public String getContent(Object item) {
        if (!(item instanceof Movie)) {
            return null;
        }
        Movie movie = (Movie) item;
        // Locale.US always groups with commas: 12345 becomes "12,345".
        String views = String.format(java.util.Locale.US, "%,d", movie.isLiveOnAir() ? movie.getLiveViews() : movie.getViews());
        // With no channel name only the count is shown, for example "12,345".
        return TextUtils.isEmpty(movie.getUserName()) ? views : movie.getUserName() + "  " + views;
    }

    @Override
    public String getImageUrl(Object item) {
        return item instanceof Movie ? ((Movie) item).getThumbnailUrl() : null;
    }
}
