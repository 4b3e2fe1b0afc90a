/*
 * Abstract binding base for a panel with a title, icons and several stroke and tint buttons. It
 * stores the located views and declares the variables a layout binds: an enabled flag, three click
 * listeners and a poll history item. A generated subclass supplies the views in its constructor
 * and implements the setters.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.poll.history.PollHistoryPollViewData;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public static final int STATIC_INDEX = 0;
    public final StrokeButtonView primaryButton;
    public final ImageView iconView;
    public final StrokeButtonView secondaryButton;
    public final TintButtonView tertiaryButton;
    public final TextView titleView;
    public final TintButtonView actionButton;
    public final ImageView closeIcon;
    /**
     * A boxed Boolean, so null is a possible state distinct from false.
     */
    public Boolean enabled;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public View.OnClickListener tertiaryClickListener;
    public PollHistoryPollViewData viewModel;

    public ButtonPanelBinding(Object obj, View view, int i, Barrier barrier, StrokeButtonView strokeButton, ImageView imageView2, StrokeButtonView secondButton, TintButtonView tertiaryButton, TextView titleView, TintButtonView actionButton, ImageView imageView3) {
        // The views arrive already located by the subclass; this constructor only assigns them to
        // fields.
        super(obj, view, i);
        this.primaryButton = strokeButton;
        this.iconView = imageView2;
        this.secondaryButton = secondButton;
        this.tertiaryButton = tertiaryButton;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.closeIcon = imageView3;
    }

    public abstract void setEnabled(Boolean bool);

    public abstract void setItem(PollHistoryPollViewData pollHistoryPollViewData);

    public abstract void setPrimaryClickListener(View.OnClickListener onClickListener);

    public abstract void setSecondaryClickListener(View.OnClickListener onClickListener);

    public abstract void setTertiaryClickListener(View.OnClickListener onClickListener);
}
