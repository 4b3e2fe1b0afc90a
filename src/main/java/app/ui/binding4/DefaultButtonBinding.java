/*
 * Holds the views of view_default_button. inflate inflates the layout, adds it to the parent only
 * when asked, and looks up the card and text views. It throws a NullPointerException naming the
 * first required id it cannot find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.bravolix.openrecviewapp.R;

public final class DefaultButtonBinding
{
    public final FrameLayout cardView;
    public final ConstraintLayout rootView;
    public final TextView textView;
    
    public DefaultButtonBinding(final ConstraintLayout root, final FrameLayout cardView, final ConstraintLayout rootView, final TextView textView) {
        super();
        this.cardView = cardView;
        this.rootView = rootView;
        this.textView = textView;
    }
    
    public static DefaultButtonBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates with attach false so the parent still supplies layout params, while adding the
        // view stays explicit.
        final View inflate = layoutInflater.inflate(R.layout.view_default_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // id tracks the lookup that failed: it stays the card id, or becomes the text id when the
        // card is found but the text view is not.
        int id = R.id.card;
        final FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.card);
        if (frameLayout != null) {
            // The inflated root is used both as the root and as rootView.
            final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            final TextView textView = (TextView) inflate.findViewById(com.facebook.R.id.text);
            if (textView != null) {
                return new DefaultButtonBinding(constraintLayout, frameLayout, constraintLayout, textView);
            }
            id = com.facebook.R.id.text;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
