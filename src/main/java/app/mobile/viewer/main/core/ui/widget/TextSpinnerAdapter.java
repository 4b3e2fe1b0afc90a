/*
 * ArrayAdapter of strings whose closed and drop-down row layouts follow the given TextSpinner
 * style. It also reports that style back to the spinner through StyleProvider.
 */
package app.mobile.viewer.main.core.ui.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

/**
 * Text adapter of a {@link TextSpinner}; the style picks the closed and popup row layouts.
 */
public class TextSpinnerAdapter extends ArrayAdapter<String> implements TextSpinner.StyleProvider {
    /** The adapter's own list: clear() and addAll() change it in place. */
    public final List<String> items;
    private final TextSpinner.SpinnerStyle style;

    public TextSpinnerAdapter(Context context, List<String> items, TextSpinner.SpinnerStyle style) {
        // Only Normal selects the light layouts. Any other style, and also null, falls to the dark
        // pair, and the drop-down below follows the same rule.
        super(context, style == TextSpinner.SpinnerStyle.Normal ? R.layout.spinner_text : R.layout.spinner_text_dark, items);
        this.items = items;
        this.style = style;
        setDropDownViewResource(style == TextSpinner.SpinnerStyle.Normal ? R.layout.spinner_popup_text : R.layout.spinner_popup_text_dark);
    }

    @Override
    public TextSpinner.SpinnerStyle getStyle() {
        return style;
    }
}
