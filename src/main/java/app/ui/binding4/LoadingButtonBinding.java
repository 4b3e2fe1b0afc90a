/*
 * Holds the button, label and progress views of view_loading_button, built by inflate.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public final class LoadingButtonBinding
{
    public final TintButtonView button;
    public final TextView label;
    public final ProgressBar progressBar;
    
    public LoadingButtonBinding(final ConstraintLayout rootView, final TintButtonView button, final TextView label, final ProgressBar progressBar) {
        super();
        this.button = button;
        this.label = label;
        this.progressBar = progressBar;
    }

    /**
     * Inflates view_loading_button; like the other view bindings, attachToParent only controls
     * the addView call.
     */
    public static LoadingButtonBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.view_loading_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The lookups are not null-checked, so a view missing from the layout leaves its field
        // null instead of throwing.
        return new LoadingButtonBinding((ConstraintLayout) inflate, (TintButtonView) inflate.findViewById(R.id.button),
                (TextView) inflate.findViewById(R.id.label), (ProgressBar) inflate.findViewById(R.id.progress));
    }
}
