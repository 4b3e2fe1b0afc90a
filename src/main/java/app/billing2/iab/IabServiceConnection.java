/*
 * Receives the binder of the bound billing service, turns it into an IInAppBillingService and
 * passes it with the setup listener to BillingClient.onServiceBound; on disconnect it clears the
 * client's service field.
 */
package app.billing2.iab;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.billing.IInAppBillingService;

/**
 * Connection to the store's billing service: once bound it hands the service to the client, which
 * finishes setup and reports to listener.
 */
public class IabServiceConnection implements ServiceConnection {

    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    public final BillingClient client;
    public final BillingClient.IabSetupListener listener;

    public IabServiceConnection(BillingClient client, BillingClient.IabSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A binder from the same process returns its local object for the descriptor, which is
        // used directly; a remote binder gets a Stub.Proxy that marshals each call.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        IInAppBillingService service = local instanceof IInAppBillingService
                ? (IInAppBillingService) local
                : new IInAppBillingService.Stub.Proxy(binder);
        client.onServiceBound(service, listener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.logDebug("Billing service disconnected.");
        client.service = null;
    }
}
