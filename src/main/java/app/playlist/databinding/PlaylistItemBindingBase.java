/*
 * Holds the views and bound variables for a playlist item row: seven view references and four
 * variables that a subclass such as ThumbnailItemBinding fills through setVariable and reads when
 * binding.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.playlist.ui.item.CapturePlaylistItemViewData;

public abstract class PlaylistItemBindingBase extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final FrameLayout container;

    public final ImageView thumbnailImage;

    public final ImageView badgeImage;

    public final TextView dateText;

    public final TextView durationText;

    /**
     * These are plain public fields, so writing one directly sets no dirty bit in the subclass and
     * schedules no rebind.
     */
    public View.OnClickListener touchListener;

    public View.OnClickListener rootClickListener;

    public View.OnClickListener frameClickListener;

    public CapturePlaylistItemViewData viewModel;

    /**
     * The end guideline and the thumbnail space are received for their layout slots but not
     * stored.
     */
    public PlaylistItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, Guideline guidelineEnd, FrameLayout container, ImageView thumbnailImage, ImageView badgeImage, Space thumbnailSpace, TextView dateText, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.dateText = dateText;
        this.durationText = durationText;
    }
}
