/*
 * Defines the binder interface behind a result receiver. Stub is the side that lives in this
 * process and unpacks incoming transactions, and Proxy wraps a binder from elsewhere. Stub answers
 * the descriptor query with the same string it attaches in its constructor. For transaction 1 it
 * reads a result code and an optional Bundle, then hands both to the enclosing
 * ResultReceiverParcel through LocalReceiver.owner().
 */
package support.os.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    public static abstract class Stub extends Binder implements IResultReceiver {
        public Stub() {
            // Attaching under this descriptor lets queryLocalInterface find this object when its
            // binder is read back in the same process.
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code != 1) {
                // 1598968902 is the binder's interface descriptor query
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            int resultCode = data.readInt();
            // A nonzero int flag means a Bundle follows. For example, a parcel holding 5 then 0
            // delivers result code 5 with null data.
            Bundle resultData = (data.readInt() != 0) ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            ResultReceiverParcel.LocalReceiver wrapper = (ResultReceiverParcel.LocalReceiver) this;
            wrapper.owner().notifyResult(resultCode, resultData);
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IResultReceiver {
            /**
             * Holds the foreign binder that asBinder returns when the receiver is parceled again.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static final int defaultCode = 0;
    }
}
