/*
 * Parcels a result receiver as a single strong binder. Writing lazily creates a LocalReceiver,
 * whose binder carries results back to this object. Reading resolves the binder to that local
 * object when it lives in this process, or to a Proxy around a foreign binder otherwise. Incoming
 * transactions reach notifyResult, whose body here is empty.
 */
package support.os.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiverParcel implements Parcelable {
    public IResultReceiver receiver;

    // Reads exactly one strong binder. A null binder leaves receiver null, so a later write
    // creates a fresh LocalReceiver for this instance.
    public ResultReceiverParcel(Parcel in) {
        IBinder binder = in.readStrongBinder();
        int code = IResultReceiver.Stub.defaultCode;
        IResultReceiver remoteReceiver;
        if (binder == null) {
            remoteReceiver = null;
        } else {
            // Use the local object when the binder lives in this process
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            remoteReceiver = local != null && local instanceof IResultReceiver
                    ? (IResultReceiver) local
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        this.receiver = remoteReceiver;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes share one lazily created LocalReceiver instead of each
        // making its own binder. A receiver read from a parcel is reused as is, so writing it
        // again forwards the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiver();
            }
            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }

    // Results from LocalReceiver transactions land here. With an empty body they are dropped
    // unless a subclass overrides this method.
    public void notifyResult(int resultCode, Bundle resultData) {
    }

    public class LocalReceiver extends IResultReceiver.Stub {
        public LocalReceiver() {
        }

        // Gives the stub access to the enclosing receiver
        ResultReceiverParcel owner() {
            return ResultReceiverParcel.this;
        }
    }

    public static final Parcelable.Creator<ResultReceiverParcel> CREATOR = new Creator<ResultReceiverParcel>() {
        public ResultReceiverParcel createFromParcel(Parcel in) {
            return new ResultReceiverParcel(in);
        }

        public ResultReceiverParcel[] newArray(int size) {
            return new ResultReceiverParcel[size];
        }
    };
}
