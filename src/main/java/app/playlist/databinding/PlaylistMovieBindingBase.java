/*
 * Holds the views and bound variables for a movie item row in a playlist: six view references,
 * including a PlaylistMovieLabelView, plus three click listeners and a MoviePlaylistItemViewData.
 * All are public fields that a concrete subclass sets and reads.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.playlist.ui.item.MoviePlaylistItemViewData;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.widget.PlaylistMovieLabelView;

public abstract class PlaylistMovieBindingBase extends ViewDataBinding {

    public final TextView titleText;

    public final PlaylistMovieLabelView labelView;

    public final FrameLayout container;

    public final ImageView thumbnailImage;

    public final ImageView badgeImage;

    public final TextView dateText;

    /**
     * The three listeners and labelModel are plain public fields with no setter here, so assigning
     * one records no change on its own.
     */
    public View.OnClickListener topClickListener;

    public View.OnClickListener bottomClickListener;

    public View.OnClickListener labelClickListener;

    public MoviePlaylistItemViewData labelModel;

    /**
     * The guideline and the thumbnail space are accepted for their layout slots but not kept.
     */
    public PlaylistMovieBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Guideline guideline, PlaylistMovieLabelView labelView, FrameLayout container, ImageView thumbnailImage, ImageView badgeImage, Space thumbnailSpace, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.labelView = labelView;
        this.container = container;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.dateText = dateText;
    }
}
