/*
 * A full-size error panel inflated from view_error, holding a message text and a clickable retry
 * view. obtain and detach manage one panel per owner. The caller keeps the returned reference and
 * passes it back in, so a later obtain moves that same panel back on top instead of stacking
 * another one.
 */
package app.ui.widget.states;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.R;

public class ErrorView extends RelativeLayout {

    public TextView messageView;
    public View retryView;

    public ErrorView(Context context) {
        super(context, null, 0);
        ViewGroup.inflate(getContext(), R.layout.view_error, this);
        messageView = findViewById(R.id.text_view_error_message);
        retryView = findViewById(R.id.text_view_error_retry);
    }

    /**
     * Removes the panel from whatever parent holds it. A null panel or one that is not attached is
     * ignored, so this can be called more than once.
     */
    public static void detach(ErrorView view) {
        if (view == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static ErrorView obtain(ViewGroup parent, ErrorView errorView) {
        if (errorView != null) {
            errorView.bringToFront();
        } else {
            // Only this branch reads the parent. The new panel fills it in both directions.
            errorView = new ErrorView(parent.getContext());
            parent.addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return errorView;
    }

    public void setErrorMessage(String message) {
        messageView.setText(message);
    }

    public void setRetryOnClickListener(OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }
}
