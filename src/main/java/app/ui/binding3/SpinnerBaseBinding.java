/*
 * Abstract data-binding base holding a list of strings, a selected index and a TextSpinner
 * selection listener for a subclass to bind to its views.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

public abstract class SpinnerBaseBinding extends ViewDataBinding {
    public ArrayList<String> items;
    public Integer selectedIndex;
    public TextSpinner.SelectionListener selectionListener;

    public SpinnerBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
