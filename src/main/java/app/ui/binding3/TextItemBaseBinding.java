/*
 * Abstract base for a text item binding. It keeps the click listener variable and the text view
 * handed in by the subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {

	public View.OnClickListener clickListener;

	public final TextView text;

	public TextItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView text, TextView nameView) {
		super(bindingComponent, root, localFieldCount);
		this.text = text;
	}

}
