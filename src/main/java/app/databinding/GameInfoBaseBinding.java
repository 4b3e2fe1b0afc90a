/*
 * Abstract base for a video item view binding: it holds the text views, images, tag layout and
 * live badge that GameInfoBinding fills, plus the click listener and VideoItem that it reads on
 * each rebind. GameInfoBinding assigns both variables in setVariable, since no setters are
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.chat.model.VideoItem;
import jp.co.bravolix.openrecviewapp.core.ui.widget.OnAirMovieBadgeView;

public abstract class GameInfoBaseBinding extends ViewDataBinding {
    public final TextView badgeText;
    public final TextView categoryText;
    public final ImageView avatarImage;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView genreText;
    public final TextView nameText;
    public final OnAirMovieBadgeView liveBadgeView;
    public final TextView statusText;
    public final FlexboxLayout tagsLayout;
    public final TextView subtitleText;
    public final ImageView thumbnailImage;
    public final TextView timeText;
    public View.OnClickListener mClickListener;
    public VideoItem mItem;

    /**
     * The three Guideline parameters are accepted but not stored; the other views land in fields
     * in the order given, so the caller's argument order must match this parameter list exactly or
     * views are swapped.
     */
    public GameInfoBaseBinding(Object obj, View view, int i, FlexboxLayout flexboxLayout, TextView textView,
                                  TextView textView2, TextView textView3, Guideline guideline, TextView textView4, TextView textView5,
                                  ImageView imageView, TextView textView6, OnAirMovieBadgeView onAirMovieBadgeView, TextView textView7,
                                  Guideline guideline2, TextView textView8, Guideline guideline3, ImageView imageView2, TextView textView9) {
        super(obj, view, i);
        this.tagsLayout = flexboxLayout;
        this.badgeText = textView;
        this.timeText = textView2;
        this.dateText = textView3;
        this.genreText = textView4;
        this.nameText = textView5;
        this.thumbnailImage = imageView;
        this.subtitleText = textView6;
        this.liveBadgeView = onAirMovieBadgeView;
        this.categoryText = textView7;
        this.descriptionText = textView8;
        this.avatarImage = imageView2;
        this.statusText = textView9;
    }
}
