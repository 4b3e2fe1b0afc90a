/*
 * Static binding adapter that hands the spinner, its item list and the dark flag, null included,
 * unchanged to the shared SpinnerAdapter2.SpinnerHelper instance, which does the work.
 */
package app.base.binding.spinner;

import java.util.List;

import app.ui.alert.SpinnerAdapter2;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

/**
 * Binding adapter that fills a {@link TextSpinner} with text items.
 */
public final class SpinnerBindingAdapter {

    private SpinnerBindingAdapter() {
    }

    /** Sets the items, reusing the spinner's adapter when it has one; dark picks the dark style. */
    public static void setItems(TextSpinner view, List<String> items, Boolean dark) {
        SpinnerAdapter2.SpinnerHelper.INSTANCE.setItems(view, items, dark);
    }
}
