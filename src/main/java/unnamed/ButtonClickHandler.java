/*
 * Routes a view click to one ClickCallback method chosen by caseId. Cases 0 and 1 set the enabled
 * state to true or false, and cases 2 to 4 select a daily, weekly or monthly Period.
 */
package unnamed;

import android.view.View;

import app.ui.support.click.ClickCallback;
import app.capture.Period;

public final class ButtonClickHandler implements View.OnClickListener {
    // Selects which button action this listener performs
    public final int caseId;
    /**
     * Cast to ClickCallback on every click, so it must implement that type or the click throws
     * ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ((ClickCallback) this.target).onEnabledChanged(true);
                break;
            case 1:
                ((ClickCallback) this.target).onEnabledChanged(false);
                break;
            case 2:
                ((ClickCallback) this.target).onMovieSelected(Period.Daily.INSTANCE);
                break;
            case 3:
                ((ClickCallback) this.target).onMovieSelected(Period.Weekly.INSTANCE);
                break;
            case 4:
                ((ClickCallback) this.target).onMovieSelected(new Period.Monthly(null));
                break;
            default:
                throw null;
        }
    }

    public ButtonClickHandler(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }
}
