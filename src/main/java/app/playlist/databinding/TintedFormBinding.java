/*
 * Abstract data-binding base for a playlist detail header. It holds the title, icons, side frames,
 * tint button and four labels as final fields, plus a PlaylistDetailViewModel variable that a
 * concrete binding sets.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.playlist.detail.ui.PlaylistDetailViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public abstract class TintedFormBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final FrameLayout leftFrame;
    public final ImageView rightIcon;
    public final FrameLayout rightFrame;
    public final TintButtonView tintButton;
    public final TextView label;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    // variable
    public PlaylistDetailViewModel viewModel;

    /**
     * Parameters are matched by position, and the field names differ from them: bText, cText,
     * tintedButtonText and maxTend become label through label4, headerTitle becomes titleView, and
     * addButton becomes tintButton.
     */
    public TintedFormBinding(Object component, View rootView, int localFieldCount,
                             TextView headerTitle, ImageView playlistIcon, FrameLayout leftFrame,
                             ImageView rightIcon, FrameLayout rightFrame, TintButtonView addButton, TextView aText, TextView bText,
                             Guideline farLeftGuideline, Guideline farRight, TextView cText,
                             TextView tintedButtonText, TextView maxTend) {
        super(component, rootView, localFieldCount);
        this.titleView = headerTitle;
        this.iconView = playlistIcon;
        this.leftFrame = leftFrame;
        this.rightIcon = rightIcon;
        this.rightFrame = rightFrame;
        this.tintButton = addButton;
        this.label = bText;
        this.label2 = cText;
        this.label3 = tintedButtonText;
        this.label4 = maxTend;
    }

    public abstract void setViewModel(PlaylistDetailViewModel vm);
}
