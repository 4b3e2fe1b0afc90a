/*
 * Click handler that sends a help screen tap to one HelpNavigator action chosen by variant: 0
 * license screen, 1 support request, 2 secondary law info, 3 law info, 4 currency info.
 */
package unnamed;

import android.view.View;

import app.help.navigation.HelpNavigator;

public final class PresenterClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        // The owner is cast to HelpNavigator on every click. Variants outside 0 to 4 throw.
        switch (this.variant) {
            case 0:
                ((HelpNavigator) this.owner).openLicenseScreen();
                return;
            case 1:
                ((HelpNavigator) this.owner).openSupportRequest();
                return;
            case 2:
                ((HelpNavigator) this.owner).openLawInfoSecondary();
                return;
            case 3:
                ((HelpNavigator) this.owner).openLawInfo();
                return;
            case 4:
                ((HelpNavigator) this.owner).openCurrencyInfo();
                return;
            default:
                throw null;
        }
    }

    public PresenterClickListener(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
