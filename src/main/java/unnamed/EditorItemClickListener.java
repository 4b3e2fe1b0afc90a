/*
 * Handles an Epoxy model click by opening one HelpNavigator screen chosen by caseId. The model,
 * parent view, clicked view and position are all ignored.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.help.navigation.HelpNavigator;

public final class EditorItemClickListener<T extends EpoxyModel<?>, V> implements OnModelClickListener {
    // Selects which navigation target this listener opens
    public final int caseId;
    /**
     * Cast to HelpNavigator on each click, so it must implement that type.
     */
    public final Object target;

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        switch (this.caseId) {
            case 0:
                ((HelpNavigator) this.target).openLicenseScreen();
                return;
            case 1:
                ((HelpNavigator) this.target).openSupportRequest();
                return;
            case 2:
                ((HelpNavigator) this.target).openLawInfoSecondary();
                return;
            case 3:
                ((HelpNavigator) this.target).openLawInfo();
                return;
            case 4:
                ((HelpNavigator) this.target).openCurrencyInfo();
                return;
            default:
                // Any caseId outside 0 to 4 throws a NullPointerException.
                throw null;
        }
    }

    public EditorItemClickListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }
}
