package app.ui.binding4;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
}
